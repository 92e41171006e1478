/*
 * Byte output buffer whose no-argument constructor takes its initial capacity from Config, with
 * 8000 as the fallback.
 */
package cn.welravia.raptornuke.plugin.common.util;

import cn.welravia.raptornuke.plugin.common.kernel.Config;

import java.io.ByteArrayOutputStream;

/**
 * <code>ByteArrayOutputStream</code>的扩展，默认初始容量取自<code>Config</code>的配置，未配置时为8000。
 */
public class ByteArrayMaker extends ByteArrayOutputStream {
	
	static int defaultInitSize = 8000;
	
	static{
		String defaultInitSizeString = Config.getInstance().getByteArrayMakerInitialSize();
		// A missing setting keeps 8000, and so does a value that is not an integer: the parse
		// error is printed and class loading continues.
		if (defaultInitSizeString != null)
		try
		{
			defaultInitSize = Integer.parseInt(defaultInitSizeString);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	public ByteArrayMaker() {
    		super(defaultInitSize);
	}
	public ByteArrayMaker(int size) {
		super(size);
	}
	public byte[] toByteArray(){
		return super.toByteArray();
	}
	public String toString(){
		return super.toString();
	}
}
