/*
 * Shared constants: the local host and port for the service link, default timeout, message head
 * size, run directory, config file name and per-module serialize flags.
 */
package zte.rfid.hup.usp;

/**
 * 一些宏定义
 */
public interface USPServicePubDef
{
	String USP_COMM_HOST = "127.0.0.1";
	int USP_COMM_PORT = 9050;
	int USP_COMM_DEFAULT_TIMEOUT = 5000;
	int USP_COMM_MSG_HEAD_SIZE = 16;
	/**
	 * Given to USPServiceFactory.getSerializeParcel, 1 picks little-endian and 0 big-endian.
	 */
	int USP_COMM_SERIALIZE_FLAG = 1;
    int USP_UHF_SERIALIZE_FLAG = 0;
    int USP_ETC_SERIALIZE_FLAG = 0;
    int USP_COMMON_SERIALIZE_FLAG = 0;
    int USP_PSAM_SERIALIZE_FLAG = 0;
    int USP_HF_SERIALIZE_FLAG = 0;
    
    int USP_SCANNER_SERIALIZE_FLAG = 1;
    String USP_RUN_DIR = "/USPService";
    String USP_CONFIG_FILE = "config.xml";
    
    int USP_VAT_SERIALIZE_FLAG = 0;
}
