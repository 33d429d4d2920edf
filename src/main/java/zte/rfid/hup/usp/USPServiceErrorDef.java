/*
 * Error codes grouped by module, each group with its own base, stepping by -1000, and codes at
 * base plus a small offset.
 */
package zte.rfid.hup.usp;

/**
 * 错误码统一定义
 */
public interface USPServiceErrorDef
{
	/////////////////////////////
	//COMM错误码统一定义
	int USP_ERR_COMM_BASE = -1000;
	int USP_ERR_COMM_IO = USP_ERR_COMM_BASE+1;
	int USP_ERR_COMM_READ = USP_ERR_COMM_BASE+2;
	int USP_ERR_COMM_WRITE = USP_ERR_COMM_BASE+3;
	/**
	 * For example, -1000 + 1 = -999 for IO. TIMEOUT is +4 (-996) and NOT_OPEN is +5 (-995), so the
	 * listed order doesn't follow value.
	 */
	int USP_ERR_COMM_NOT_OPEN = USP_ERR_COMM_BASE+5;
	int USP_ERR_COMM_TIMEOUT = USP_ERR_COMM_BASE+4;
	/////////////////////////////
	
	/////////////////////////////
	//PSAM错误码统一定义
	int USP_ERR_PSAM_BASE = -2000;
	/**
	 * Groups reuse offsets 1 and 2, so only the base tells a PSAM, CONF, ETC, HF or UHF error
	 * apart.
	 */
	int USP_ERR_PSAM_RESET = USP_ERR_PSAM_BASE+1;
		
	/////////////////////////////	
    //Conf错误码统一定义
	int USP_ERR_CONF_BASE = -3000;
	int USP_ERR_CONF_LOAD = USP_ERR_CONF_BASE+1;
	int USP_ERR_CONF_SAVE = USP_ERR_CONF_BASE+2;
	/////////////////////////////
	
	/////////////////////////////	
	//Etc错误码统一定义
	int USP_ERR_ETC_BASE = -4000;
	int USP_ERR_ETC_DMP = USP_ERR_ETC_BASE+1;
	int USP_ERR_ETC_POWER = USP_ERR_ETC_BASE+2;
	/////////////////////////////	
	//HF错误码统一定义
	int USP_ERR_HF_BASE = -5000;
	int USP_ERR_HF_POWER = USP_ERR_HF_BASE+1;
	/////////////////////////////	
	
	/////////////////////////////	
	//UHF错误码统一定义
	int USP_ERR_UHF_BASE = -6000;
	int USP_ERR_UHF_POWER = USP_ERR_UHF_BASE+1;
	int USP_ERR_UHF_DMP = USP_ERR_UHF_BASE+2;
	/////////////////////////////	
}
