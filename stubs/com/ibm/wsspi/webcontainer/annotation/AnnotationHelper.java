// Stand-in for the container's annotation helper; the page only holds it.
package com.ibm.wsspi.webcontainer.annotation;

public class AnnotationHelper
{
}
