<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><p>
	中文 a  b
</p>
