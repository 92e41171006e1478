<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib uri="http://www.welravia.cn/raptornuke/tags" prefix="r" %><%
request.setAttribute("bean", new cn.welravia.raptornuke.plugin.common.web.SampleBean());
request.setAttribute("who", "jsp");
%><r:call bean="${bean}" method="add" a="5" b="${2}" var="sum" scope="request"/>sum=${requestScope.sum}
<r:call bean="${bean}" method="describe" var="d"><r:param paramClass="int" value="7"/></r:call>${d}
<r:call bean="${bean}" method="describe" var="d"><r:param paramClass="java.lang.String" value="7"/></r:call>${d}
<% try { %><r:call bean="${bean}" method="${param.m}" var="w"/><% } catch (Exception e) { out.print(e.getMessage()); } %>
<r:call bean="${bean}" method="setPageContext" c="${pageContext}"/><r:call bean="${bean}" method="who" var="w"/>w=${w}
