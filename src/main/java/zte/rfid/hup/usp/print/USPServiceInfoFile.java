/*
 * Singleton appender for the "uspinfo" file, which USPServiceDebug.i fills when info logging is
 * on; open() must be called first for writes to land.
 */
package zte.rfid.hup.usp.print;

public class USPServiceInfoFile extends USPServiceFile {
	
	private static USPServiceInfoFile INSTANCE = new USPServiceInfoFile();
	
	private USPServiceInfoFile() {
		super();
		strFileContainName = "uspinfo";
		strOpenTip = "(USPPrintInfo) open......";
		strWriteTip = "(USPPrintInfo) write......";
		strCloseTip = "(USPPrintInfo) close......";
	}
	
	public static USPServiceInfoFile getInstance() {
		return INSTANCE;
	}
	
}
