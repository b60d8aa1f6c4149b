// Stand-in for the container's annotation helper manager; it hands out a plain AnnotationHelper.
package com.ibm.wsspi.webcontainer.annotation;

import javax.servlet.ServletContext;

public class AnnotationHelperManager
{
    private final AnnotationHelper annotationHelper = new AnnotationHelper();

    public static AnnotationHelperManager getInstance(ServletContext context)
    {
        return new AnnotationHelperManager();
    }

    public AnnotationHelper getAnnotationHelper()
    {
        return annotationHelper;
    }
}
