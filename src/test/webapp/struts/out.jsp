${param.result}|${seen}|${location}|${actionMessages}|${sessionScope["struts2.keep.model"].name}
