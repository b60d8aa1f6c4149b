/*
 * Renders an HTML page that shows the string the request carries as attribute
 * "transformedDeploymentDesc", wrapped in a head and body. Each request builds a map of tag
 * handlers with getTagHandler, runs a locale-detection tag, then runs an html tag whose body
 * writes the markup and the string. A finally block releases the page context and hands each
 * handler back with putTagHandler under the same id it was fetched with, so the map must be built
 * before the try and cleaned up on every exit.
 */
package cynovik.com_2E_ibm_2E_ws_2E_console_2E_portletdeploymentdescriptor;

import com.ibm.ws.console.taglib.common.DetectLocaleTag;
import com.ibm.ws.jsp.runtime.HttpJspBase;
import com.ibm.ws.jsp.runtime.JspClassInformation;
import com.ibm.ws.jsp.runtime.WsSkipPageException;
import com.ibm.wsspi.webcontainer.annotation.AnnotationHelper;
import com.ibm.wsspi.webcontainer.annotation.AnnotationHelperManager;

import java.io.IOException;
import java.util.HashMap;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.Constants;
import org.apache.jasper.runtime.ProtectedFunctionMapper;
import org.apache.struts.taglib.html.HtmlTag;

  public final class _displayDD extends HttpJspBase
  implements JspClassInformation

{

	public String[] getDependants()
	{
		return dependants;
	}

	public String getVersionInformation()
	{
		return classVersion;
	}

	public boolean isDebugClassFile()
	{
		return debugClassFile;
	}

  /**
   * Only _jspInit sets this, and _jspService calls _jspInit on the first request that finds it
   * false.
   */
  private boolean jspInited = false;
    private static final char[] newline = 
        "\n".toCharArray();
    private static final char[] blankLine = 
        "\n\n".toCharArray();
    /**
     * The head declares UTF-8 content and an Expires value of 0, then opens a body with class
     * "content", which bodyEnd closes.
     */
    private static final char[] headAndBodyStart = 
        "\n\n<HEAD>\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"0\">\n</HEAD>\n\n<BODY class=\"content\">\n".toCharArray();
    private static final char[] paragraphStart = 
        "\n<P>\n".toCharArray();
    private static final char[] bodyEnd = 
        "\n</BODY>\n".toCharArray();
    private ExpressionFactory elExpressionFactory;
  private static ProtectedFunctionMapper functionMapper = null;

  /**
   * Reads the EL expression factory and annotation helper from the servlet context, so it needs
   * the servlet config to be set.
   */
  public void _jspInit()
  {
    elExpressionFactory = jspFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    annotationHelper = AnnotationHelperManager.getInstance(getServletConfig().getServletContext()).getAnnotationHelper();
          jspInited = true;
  }
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
throws IOException, ServletException
{
  PageContext pageContext = null;
  JspWriter out = null;

    if(!jspInited){
      _jspInit();
    }
    // Built outside the try, so if getTagHandler throws, the finally block and cleanup never run
    // for this request.
    HashMap taglibMap = initTaglibLookup(request);

  try
  {
	response.setContentType( "text/html" );
       
    // No error page, a session, the default buffer size and auto-flush.
    pageContext = jspFactory.getPageContext(this, request, response, 
                null, true, Constants.DEFAULT_BUFFER_SIZE, true);
                out = pageContext.getOut();
                
		// Only whitespace goes out before the locale tag runs.
		out.write(newline);
out.write(newline);
out.write(newline);
out.write(newline);
out.write(blankLine);
out.write(newline);
out.write(newline);
out.write(newline);
out.write(newline);
out.write(newline);
out.write(blankLine);

// Detect and set the request locale; stop rendering if the tag skips the page
if (_jspx_meth_ibmcommon_detectLocale_0(taglibMap, pageContext))
  return;
out.write(newline);

 {
    HtmlTag _jspx_th_html_html_0 = (HtmlTag) taglibMap.get("_jspx_th_html_html_0");
    _jspx_th_html_html_0.setPageContext(pageContext);
    _jspx_th_html_html_0.setParent(null);
    // setLocale(true) is set before doStartTag so the tag reads it when it starts.
    _jspx_th_html_html_0.setLocale(true);
    int _jspx_eval_html_html_0 = _jspx_th_html_html_0.doStartTag();
    // The body runs once, then again each time doAfterBody returns EVAL_BODY_AGAIN.
    if (_jspx_eval_html_html_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
            out.write(headAndBodyStart);
            
            // Read inside the loop, so each pass prints the attribute's current value, and
            // JspWriter.print writes "null" when it is absent.
            String deploymentDesc = (String) request.getAttribute("transformedDeploymentDesc");
            
            out.write(paragraphStart);
            out.print(deploymentDesc);
            out.write(bodyEnd);
        } while (_jspx_th_html_html_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    }
    // This return still passes through the finally block, so handlers are handed back.
    if (_jspx_th_html_html_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
    }
}out.write(newline);

            }
            catch( java.lang.Throwable t )
            {
              // Other throwables discard any buffered output before the page context handles them.
              // A skip-page exception ends the page quietly, and a WsSkipPageException prints its
              // stack trace only when tracing is enabled.
              if (!(t instanceof SkipPageException))
              {
                if( out != null && out.getBufferSize() != 0 )
                      out.clearBuffer();
                if (pageContext != null) pageContext.handlePageException( t );
              }
              else
              {
                  if( t instanceof WsSkipPageException)
                  ((WsSkipPageException)t).printStackTraceIfTraceEnabled();
                  return;
              }
            }
            finally
            {
                              jspFactory.releasePageContext(pageContext);

                              cleanupTaglibLookup(request, taglibMap);
            }
    }

    /**
     * Each entry is a tag library descriptor path followed by two fields separated by '^'. The
     * static block fills all five slots.
     */
    private final static String[] dependants = new String[5];
    private AnnotationHelper annotationHelper;


    static
    {
        dependants[0] = "/WEB-INF/struts-bean.tld^0^Wed Dec 31 18:00:00 CST 1969";
        dependants[1] = "/WEB-INF/struts-html.tld^0^Wed Dec 31 18:00:00 CST 1969";
        dependants[2] = "/WEB-INF/ibmcommon.tld^0^Wed Dec 31 18:00:00 CST 1969";
        dependants[3] = "/WEB-INF/struts-logic.tld^0^Wed Dec 31 18:00:00 CST 1969";
        dependants[4] = "/WEB-INF/tiles.tld^0^Wed Dec 31 18:00:00 CST 1969";
    }

    private final static String classVersion = "unknown";
    private final static boolean debugClassFile = false;

    /**
     * Fetched once at class load and shared by every instance.
     */
    private final static JspFactory jspFactory = JspFactory.getDefaultFactory();

    /**
     * Map keys are the local handler names used in _jspService. Each handler is fetched with an id
     * (class name plus a numeric suffix) and the class name.
     */
    private HashMap initTaglibLookup(HttpServletRequest request)
    {
        HashMap taglibMap = new HashMap();
        taglibMap.put("_jspx_th_ibmcommon_detectLocale_0", getTagHandler(request, "com.ibm.ws.console.taglib.common.DetectLocaleTag_855270119", "com.ibm.ws.console.taglib.common.DetectLocaleTag"));
        taglibMap.put("_jspx_th_html_html_0", getTagHandler(request, "org.apache.struts.taglib.html.HtmlTag_1070367944", "org.apache.struts.taglib.html.HtmlTag"));
        return taglibMap;
    }
    /**
     * The ids and keys must match those in initTaglibLookup, or a handler is put back under the
     * wrong id.
     */
    private void cleanupTaglibLookup(HttpServletRequest request, HashMap taglibMap)
    {
        putTagHandler(request, "com.ibm.ws.console.taglib.common.DetectLocaleTag_855270119", taglibMap.get("_jspx_th_ibmcommon_detectLocale_0"));
        putTagHandler(request, "org.apache.struts.taglib.html.HtmlTag_1070367944", taglibMap.get("_jspx_th_html_html_0"));
    }

/**
 * doStartTag's result is ignored, since the tag has no body. Returns true only when doEndTag asks
 * to skip the rest of the page.
 */
private boolean _jspx_meth_ibmcommon_detectLocale_0(HashMap taglibMap, PageContext pageContext)
 throws Throwable {
		DetectLocaleTag _jspx_th_ibmcommon_detectLocale_0 = (DetectLocaleTag) taglibMap.get("_jspx_th_ibmcommon_detectLocale_0");
		_jspx_th_ibmcommon_detectLocale_0.setPageContext(pageContext);
		_jspx_th_ibmcommon_detectLocale_0.setParent(null);
		_jspx_th_ibmcommon_detectLocale_0.doStartTag();
		if (_jspx_th_ibmcommon_detectLocale_0.doEndTag() ==  javax.servlet.jsp.tagext.TagSupport.SKIP_PAGE )
		  return true;
		return false;
}
}
