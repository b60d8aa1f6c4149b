// Stand-in for the console's locale tag: stores the request's locale in the session for the Struts tags.
package com.ibm.ws.console.taglib.common;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;

public class DetectLocaleTag extends TagSupport
{
    public int doStartTag()
    {
        pageContext.setAttribute(Globals.LOCALE_KEY, pageContext.getRequest().getLocale(), PageContext.SESSION_SCOPE);
        return SKIP_BODY;
    }
}
