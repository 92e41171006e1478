/*
 * Invokes a named public method on a bean from a JSP page and can store its result in a scoped
 * variable. Arguments come from dynamic attributes and from nested param tags, which call
 * addStrictTypeParameter. Both sources feed one ordered value list, but only param tags add a type
 * name. doTag runs the body first so those nested calls happen. It then picks a method by name and
 * argument count, plus type names when any were given, coerces each value to its parameter type
 * with JSTL EL rules, and invokes it.
 */
package cn.welravia.raptornuke.plugin.common.web.tags;

import cn.welravia.raptornuke.plugin.common.exception.RtManagerException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.JspFragment;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.taglibs.standard.lang.jstl.Coercions;
import org.apache.taglibs.standard.lang.jstl.ELException;

/**
 * CallTag类用于JSTL调用javabean对象方法
 * 
 */
public class CallTag extends SimpleTagSupport implements DynamicAttributes,
		StrictTypeParams {
	/**
	 * bean为任何一个ExpressionLanguage的对象
	 */
	private Object bean;

	/**
	 * method为执行方法的名字
	 */
	private String method;
	/**
	 * var为执行bean的方法完毕以后，返回值设置的变量
	 */
	private String var = null;
	/**
	 * scope为作用域
	 */
	private int scope = PageContext.PAGE_SCOPE;

	/**
	 * 设置托管变量方法参数数组
	 */
	private List dynamicAttrValues = new ArrayList();
	/**
	 * 设置托管变量方法参数类型数组
	 */
	private List typeList = null;

	/**
	 * 执行方法
	 * 
	 */
	public void doTag() throws JspException {

		JspWriter out = getJspContext().getOut();
		JspFragment body;
		try {
			body = getJspBody();
			if (body != null)
				body.invoke(out);
		} catch (IOException ex) {
			throw new JspException(ex.getMessage());
		}

		Class cls = bean.getClass();
		Method[] methods = cls.getMethods();
		Method targetMethod = null;
		// Reassigned for every candidate; after a break it holds the chosen method's parameter
		// types, which the coercion loop below relies on.
		Class[] paramTypes = null;
		for (int i = 0; i < methods.length; i++) {
			Method tempMethod = methods[i];
			paramTypes = tempMethod.getParameterTypes();
			if (tempMethod.getName().equals(method)
					&& paramTypes.length == dynamicAttrValues.size()) {
				// 当前拓展标签没有设置方法参数数组 返回相应参数个数的第一个方法
				if (typeList == null) {
					// Without param tags, the first public method with the right name and count is
					// taken in whatever order getMethods returns, so overloads of equal arity are
					// not told apart.
					targetMethod = tempMethod;
					break;
				}
				// 返回相应参数类型的方法
				int j = 0;
				// With param tags, each Class.getName() must equal the declared type string
				// exactly, such as "int" or "java.lang.String". Dynamic attributes are set before
				// the body runs, so their untyped arguments come first and the param tags' last.
				int untyped = paramTypes.length - typeList.size();
				for (; j < paramTypes.length; j++) {
					if (j < untyped || (paramTypes[j].getName()).equals(typeList.get(j - untyped))) {
						continue;
					} else {
						break;
					}
				}
				// j reaches the end only when no type comparison broke out of the loop.
				if (j == paramTypes.length) {
					targetMethod = tempMethod;
					break;
				}
			}
		}
		if (targetMethod == null)
			throw new JspException("JavaBean Object hasn't no method named '"
					+ method + "'");

		try {
			Object[] coercedValues = new Object[paramTypes.length];
			Iterator paramIterator = dynamicAttrValues.iterator();
			for (int argIndex = 0; argIndex < paramTypes.length; argIndex++) {
				Object paramValue = paramIterator.next();
				Class paramClass = paramTypes[argIndex];
				// A primitive parameter always goes through coercion, because a boxed value's
				// class never equals a primitive class such as int; null values are coerced too.
				if (paramValue == null || paramValue.getClass() != paramClass) {
					try {
						paramValue = Coercions.coerce(paramValue, paramClass,
								null);
					} catch (ELException e) {
						throw new JspException(e.getMessage(), e.getRootCause());
					}
				}
				coercedValues[argIndex] = paramValue;
			}
			Object returnVal = targetMethod.invoke(bean, coercedValues);
			// A null result removes var from the scope, so a value left by an earlier call does
			// not remain.
			if (var != null) {
				if (returnVal != null)
					getJspContext().setAttribute(var, returnVal, scope);
				else
					getJspContext().removeAttribute(var, scope);
			}
		} catch (InvocationTargetException ite) {
			// The method's own exception is unwrapped, so the page sees it rather than the
			// reflection wrapper.
			Throwable cause = ite.getCause();
			if (cause != null)
				throw new JspException(cause);
			else
				throw new JspException(ite);
		} catch (Exception e) {
			// Only RtManagerException keeps its message; any other failure becomes a generic one.
			if (e instanceof RtManagerException) {
				throw new JspException(e.getMessage());
			} else {
				throw new JspException("Call method is Error!");
			}
		}

	}

	/**
	 * 设置bean名称
	 * 
	 * @param value
	 */
	public void setBean(Object value) throws JspException {
		if (value == null)
			throw new JspException("Null 'bean' attribute in 'Call' tag");
		this.bean = value;
	}

	/**
	 * 设置method名称
	 * 
	 * @param value
	 */
	public void setMethod(String value) throws JspException {
		if (value == null)
			throw new JspException("Null 'method' attribute in 'Call' tag");
		this.method = value;
	}

	/**
	 * 设置var名称
	 * 
	 * @param value
	 */
	public void setVar(String value) throws JspException {
		if (value == null)
			throw new JspException("Null 'var' attribute in 'Call' tag");
		this.var = value;
	}

	/**
	 * 设置scope进行调整
	 * 
	 * @param value
	 */
	public void setScope(String value) {
		// Matching ignores case, and an unrecognized name leaves the scope unchanged, which is
		// page by default.
		if (value.equalsIgnoreCase("page"))
			scope = PageContext.PAGE_SCOPE;
		else if (value.equalsIgnoreCase("request"))
			scope = PageContext.REQUEST_SCOPE;
		else if (value.equalsIgnoreCase("session"))
			scope = PageContext.SESSION_SCOPE;
		else if (value.equalsIgnoreCase("application"))
			scope = PageContext.APPLICATION_SCOPE;
	}

	/**
	 * 设定动态属性并进行设置
	 * 
	 * @param uri
	 *            命名空间
	 * @param localName
	 *            局部名字
	 * @param value
	 *            传值
	 */
	public void setDynamicAttribute(String uri, String localName, Object value)
			throws JspException {
		// uri and localName are ignored; values are kept only in the order the attributes are set,
		// and that order becomes the argument order.
		this.dynamicAttrValues.add(value);
	}

	/**
	 * 当前标签接口，用于param标签调用，设置方法参数的类型数组
	 * 
	 * @param type
	 * @param value
	 */
	public void addStrictTypeParameter(String type, Object value) {
		// Created lazily, so a null typeList is what tells doTag that no param tag was used.
		if (typeList == null)
			typeList = new ArrayList();
		typeList.add(type);
		dynamicAttrValues.add(value);
	}
}
