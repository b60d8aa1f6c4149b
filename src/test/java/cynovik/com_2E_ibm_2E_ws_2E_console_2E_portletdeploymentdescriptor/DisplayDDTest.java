/*
 * Starts an embedded Jetty server on a free port, serving the webapp under src/main/webapp, and
 * checks the pages it returns over HTTP. The class setup runs once before both tests and stores
 * the base URL they build on. The server is stopped after both tests. One test posts a descriptor
 * with a French Accept-Language and expects the page to carry that language and end with the
 * descriptor. The other test fetches the JSP with no descriptor and expects the text null in its
 * place.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_portletdeploymentdescriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DisplayDDTest
{
    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 lets the OS pick a free port; the real port is read back from the first connector
        // once the server has started.
        server = new Server(0);
        // Putting AnnotationConfiguration ahead of JettyWebXmlConfiguration makes Jetty scan the
        // webapp for annotations when it deploys it.
        Configuration.ClassList.setServerDefault(server)
            .addBefore(JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
        server.setHandler(new WebAppContext("src/main/webapp", "/"));
        server.start();
        base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        server.stop();
    }

    private static String read(HttpURLConnection connection) throws IOException
    {
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream())
        {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void showsPostedDescriptorInRequestedLanguage() throws Exception
    {
        String descriptor = "<h1>portlet.xml</h1><p>HelloPortlet</p>";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/displayDD.do").openConnection();
        // Enabling output turns the request into a POST whose body is the form-encoded field
        // written below.
        connection.setDoOutput(true);
        connection.setRequestProperty("Accept-Language", "fr");
        try (OutputStream out = connection.getOutputStream())
        {
            out.write(("transformedDeploymentDesc=" + URLEncoder.encode(descriptor, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String page = read(connection);
        assertTrue(page, page.contains("<html lang=\"fr\">"));
        // (?s) lets .* cross line breaks, so only whitespace may separate the descriptor from the
        // closing BODY and html tags.
        assertTrue(page, page.matches("(?s).*<P>\\s*" + java.util.regex.Pattern.quote(descriptor) + "\\s*</BODY>\\s*</html>\\s*"));
    }

    @Test
    public void printsNullWithoutDescriptor() throws Exception
    {
        String page = read((HttpURLConnection) new URL(base + "/displayDD.jsp").openConnection());
        assertTrue(page, page.matches("(?s).*<P>\\s*null\\s*</BODY>.*"));
    }
}
