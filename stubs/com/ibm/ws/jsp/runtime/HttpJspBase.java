// Stand-in for the container's JSP page base class: hands requests to _jspService and pools tag handlers.
package com.ibm.ws.jsp.runtime;

import java.io.IOException;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class HttpJspBase extends HttpServlet implements HttpJspPage
{
    private final Map<String, Deque<Object>> tagHandlerPool = new ConcurrentHashMap<>();

    public void init() throws ServletException
    {
        jspInit();
    }

    public void destroy()
    {
        jspDestroy();
    }

    public void jspInit()
    {
        _jspInit();
    }

    public void _jspInit()
    {
    }

    public void jspDestroy()
    {
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        _jspService(request, response);
    }

    /**
     * Returns a free pooled handler for the key, or a new instance of className when none is free.
     */
    public Object getTagHandler(HttpServletRequest request, String key, String className)
    {
        Object handler = pool(key).poll();
        if (handler != null)
            return handler;
        try
        {
            return Class.forName(className, true, getClass().getClassLoader()).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot create tag handler " + className, e);
        }
    }

    /**
     * Puts the handler back in the pool under its key, so that the next request reuses it.
     */
    public void putTagHandler(HttpServletRequest request, String key, Object handler)
    {
        pool(key).push(handler);
    }

    private Deque<Object> pool(String key)
    {
        return tagHandlerPool.computeIfAbsent(key, k -> new ConcurrentLinkedDeque<>());
    }
}
