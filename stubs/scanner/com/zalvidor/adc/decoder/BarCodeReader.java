package com.zalvidor.adc.decoder;

/**
 * Stand-in for the camera scan engine's SDK, a device over native code. It holds only what
 * USPDeCoder calls. A caller puts a code in front of the camera with present(); startDecode
 * reports it from a thread of its own, or length 0 (timeout) when nothing is there. A camera set
 * not to answer reports nothing at all.
 */
public class BarCodeReader {

	public interface DecodeCallback
	{
		void onDecodeComplete(int symbology, int length, byte[] data, BarCodeReader reader);

		void onEvent(int eventType, int arg, byte[] data, BarCodeReader reader);
	}

	private static int presentedSymbology = 0;
	private static byte[] presentedData = null;
	private static boolean answering = true;

	private DecodeCallback callback = null;

	private BarCodeReader()
	{
	}

	public static BarCodeReader open()
	{
		return new BarCodeReader();
	}

	/**
	 * Puts a code in front of the camera; the next decode reads it once. null takes it away.
	 */
	public static synchronized void present(int symbology, byte[] data)
	{
		presentedSymbology = symbology;
		presentedData = data;
	}

	/**
	 * false makes every decode go unreported, as a hung engine does; true puts it back.
	 */
	public static synchronized void answer(boolean on)
	{
		answering = on;
	}

	public void setDecodeCallback(DecodeCallback callback)
	{
		this.callback = callback;
	}

	public void startDecode()
	{
		final int symbology;
		final byte[] data;
		synchronized (BarCodeReader.class)
		{
			symbology = presentedSymbology;
			data = presentedData;
			presentedData = null;
			if (!answering)
				return;
		}
		new Thread() {
			public void run() {
				if (data == null)
					callback.onDecodeComplete(0, 0, null, BarCodeReader.this);
				else
					callback.onDecodeComplete(symbology, data.length, data, BarCodeReader.this);
			}
		}.start();
	}

	public void stopDecode()
	{
	}

	public void release()
	{
	}
}
