// Stand-in for the container's skip-page exception, traced through java.util.logging.
package com.ibm.ws.jsp.runtime;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.SkipPageException;

public class WsSkipPageException extends SkipPageException
{
    private static final Logger logger = Logger.getLogger(WsSkipPageException.class.getName());

    public void printStackTraceIfTraceEnabled()
    {
        if (logger.isLoggable(Level.FINE))
            printStackTrace();
    }
}
