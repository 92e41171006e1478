/*
 * Reads a ZK Media into bytes whichever way it holds its content: binary or text, in memory or as
 * a stream or reader. Text is encoded with the given charset, UTF-8 by default.
 */
package cn.welravia.raptornuke.plugin.common.zk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.apache.commons.io.IOUtils;
import org.zkoss.util.media.Media;

public class ZkMediaUtil {

	private static final String DEFAULT_ENCODING = "UTF-8";

	/**
	 * 这个方法按照所提供的媒体取字节数组。
	 * 
	 * @param media
	 *            要转换的媒体。
	 * @return 转换后的字节数组。
	 * @throws IOException
	 *             读取媒体数据出错时。
	 */
	public static byte[] getBytes(Media media) throws IOException {
		return getBytes(media, DEFAULT_ENCODING);
	}

	/**
	 * 这个方法按照所提供的媒体和特定的字符的编码取字节数组。
	 * 
	 * @param media
	 *            要转换的媒体。
	 * @param encoding
	 *            字符编码名称。
	 * @return 转换后的字节数组。
	 * @throws IOException
	 *             读取媒体数据出错时。
	 */
	public static byte[] getBytes(Media media, String encoding)
			throws IOException {
		byte[] buff = null;

		// Binary media ignore the encoding argument.
		if (media.isBinary()) {
			if (media.inMemory()) {
				buff = media.getByteData();
			} else {
				// Try-with-resources closes the stream after reading.
				try (InputStream in = media.getStreamData()) {
					buff = IOUtils.toByteArray(in);
				}
			}
		} else {
			if (media.inMemory()) {
				// An unknown charset name throws UnsupportedEncodingException, which is an
				// IOException.
				buff = media.getStringData().getBytes(encoding);
			} else {
				try (Reader in = media.getReaderData()) {
					buff = IOUtils.toByteArray(in, encoding);
				}
			}
		}

		return buff;
	}

}
