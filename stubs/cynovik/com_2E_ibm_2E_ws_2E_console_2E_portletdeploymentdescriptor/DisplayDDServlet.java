// Stand-in for the console action that forwards to the page: it hands on the posted descriptor as it is.
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_portletdeploymentdescriptor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DisplayDDServlet extends HttpServlet
{
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        request.setAttribute("transformedDeploymentDesc", request.getParameter("transformedDeploymentDesc"));
        request.getRequestDispatcher("/displayDD.jsp").forward(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        doGet(request, response);
    }
}
