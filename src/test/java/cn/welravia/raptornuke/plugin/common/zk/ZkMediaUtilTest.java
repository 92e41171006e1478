/*
 * Checks that `ZkMediaUtil.getBytes` returns the same bytes whether the media holds binary data as
 * an array or a stream. For text held as a string or a reader, the bytes are its UTF-8 encoding
 * when no charset is given, or the named charset's encoding otherwise.
 */
package cn.welravia.raptornuke.plugin.common.zk;

import static org.junit.Assert.assertArrayEquals;

import cn.welravia.raptornuke.plugin.common.zk.util.ZkMediaUtil;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.junit.Test;
import org.zkoss.util.media.AMedia;

public class ZkMediaUtilTest {

	@Test
	public void bytesOfBinaryAndTextMediaInMemoryAndAsStreams() throws Exception {
		// `0xff` needs the cast because `byte` spans -128..127; the value is -1 and checks a byte
		// with the sign bit set.
		byte[] binary = { 1, 2, (byte) 0xff };
		assertArrayEquals(binary, ZkMediaUtil.getBytes(new AMedia("b", "bin", "application/octet-stream", binary)));
		assertArrayEquals(binary, ZkMediaUtil.getBytes(
				new AMedia("b", "bin", "application/octet-stream", new ByteArrayInputStream(binary))));
		assertArrayEquals("中".getBytes("UTF-8"), ZkMediaUtil.getBytes(new AMedia("t", "txt", "text/plain", "中")));
		assertArrayEquals("中".getBytes("UTF-16BE"), ZkMediaUtil.getBytes(
				new AMedia("t", "txt", "text/plain", new StringReader("中")), "UTF-16BE"));
	}
}
