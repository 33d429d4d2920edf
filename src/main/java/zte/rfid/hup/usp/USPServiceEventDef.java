/*
 * Declares event codes exchanged between the service and its clients, grouped by module. PSAM,
 * ETC, UHF, HF, common and VAT each have a pass-through request and response pair between 0xE000
 * and 0xE501. The smaller codes name commands within a module and repeat values across modules, so
 * a code has one meaning only together with its module.
 */
package zte.rfid.hup.usp;

//服务器与客户端之间交互事件定义
public interface USPServiceEventDef
{

	/**
	 * Pass-through pairs share one rule: the base steps by 0x100 per module and the response is
	 * request + 1, so 0xE000 gives 0xE001.
	 */
	int USP_EV_PSAM_TRANS_REQUEST          = 0xE000;	//透传请求事件
	int USP_EV_PSAM_TRANS_RESPONSE         = 0xE001;	//透传响应事件

	/**
	 * PSAM pairs put the response 0x10 below the request: 0xf8 - 0x10 = 0xe8, and likewise
	 * 0xfa/0xea and 0xf9/0xe9.
	 */
	int USP_EV_PSAM_RESET_REQUEST  = 0xf8;		
	int USP_EV_PSAM_RESET_RESPONSE = 0xe8;	

	int USP_EV_PSAM_VER_REQUEST  = 0xfa;		
	int USP_EV_PSAM_VER_RESPONSE = 0xea;

	int USP_EV_PSAM_CMD_REQUEST = 0xf9;		
	int USP_EV_PSAM_CMD_RESPONSE = 0xe9;

   //GBT测试命令
	int USP_EV_ETC_DMP_EEPROMRWTestID			= 0x50;
	/**
	 * These test IDs stand alone without response codes; the first one above, 0x50, equals
	 * USP_EV_EEPROM_TEST_REQUEST and _RESPONSE at the end.
	 */
	int USP_EV_ETC_DMP_EpldRWTestID				= 0x03;
	int USP_EV_ETC_DMP_WatchDogTestID			= 0x69;
	int USP_EV_ETC_DMP_SetFreqTestID			= 0x51;
	int USP_EV_ETC_DMP_SendMonoSignalTestID		= 0x52;
	int USP_EV_ETC_DMP_SetDACTestID				= 0x54;
	int USP_EV_ETC_DMP_SetDATTTestID			= 0x55;
	int USP_EV_ETC_DMP_SetPowerTestID			= 0x5b;
	int USP_EV_ETC_DMP_StartReverseSensitiveTestID = 0x64;
	
   //收发板更跟多调试命令	 
	int USP_EV_RM_Debug_Begin                   	= 0x4000; //收发板功能码起始代码 
	/**
	 * Debug codes count up from the 0x4000 base, with each reply one above its request: 0x4003 to
	 * 0x4004, 0x400B to 0x400C.
	 */
	int USP_EV_RM_SingleSendReqID               	= 0x4003; //单频发射请求
	int USP_EV_RM_SingleSendAckID               	= 0x4004; //单频发射回复
	int USP_EV_RM_SendVoltageReqID              	= 0x400B; //发送电压码请求
	int USP_EV_RM_SendVoltageAckID              	= 0x400C; //发送电压码响应
	/**
	 * These reuse 0x4003 and 0x4004 from the single-frequency pair, so a dispatch on value can't
	 * tell them apart and one switch can't list both as case labels.
	 */
	int USP_EV_RM_EepromTestReqID               	=	0x4003;	  //实验室电子标签测试请求
	int USP_EV_RM_EepromTestResID           	        = 0x4004;  //电子标签测试结果响应

    
	int USP_EV_ETC_TRANS_REQUEST          = 0xE100;	//透传请求事件
	int USP_EV_ETC_TRANS_RESPONSE         = 0xE101;	//透传响应事件
	/**
     * ETC透传指令
     */
     //请求以及回复专用指令
	int USP_EV_ETC_INIT_REQUEST       		= 0xf0;	//复位
	/**
	 * ETC pairs follow the PSAM rule, with the reply 0x10 below: 0xf0/0xe0, 0xf1/0xe1, 0xf2/0xe2.
	 */
	int USP_EV_ETC_INIT_RESPONSE      		= 0xe0;	//复位应答
	
	int USP_EV_ETC_BST		                = 0xf1;	//业务状态请求
	int USP_EV_ETC_VST		                = 0xe1;	//业务状态回复
	
	int USP_EV_ETC_DSRC_REQUEST		        = 0xf2;	//dsrc接触请求
	int USP_EV_ETC_DSRC_RESPONSE		    = 0xe2;	//dsrc接触回复
	
	
    //dsrc交易具体指令	
	int USP_EV_ETC_DSRC_GETSECURE         = 0x10;	//身份认证获取状态
	/**
	 * DSRC command values 0x10 to 0x14 and 0x20 to 0x22 also appear as common power and QR codes,
	 * so they are distinct only within ETC.
	 */
	int USP_EV_ETC_DSRC_SETSECURE         = 0x11;	//身份认证设置状态
	int USP_EV_ETC_DSRC_GETRAND           = 0x12;	//获取随机数
	int USP_EV_ETC_DSRC_TRANSCHANNEL      = 0x13;	//认证指令透传
	int USP_EV_ETC_DSRC_SETMMI            = 0x14;	//车辆状态设置
	
	int USP_EV_ETC_DSRC_CREAT             = 0x20;	//创建选定的应用目录*DF和*EF
	int USP_EV_ETC_DSRC_SET               = 0x21;	//设置数据
	int USP_EV_ETC_DSRC_GET               = 0x22;	//获取数据
	
	/**
	 * 0x31 is also USP_EV_ETC_HARDWARE_VER_REQUEST in the same module, so these two can't be told
	 * apart by value.
	 */
	int USP_EV_ETC_DSRC_EVENTREPORT       = 0x31;	//事件上报
	
	int USP_EV_ETC_VER_REQUEST		        = 0x25;	//版本查询请求
	int USP_EV_ETC_VER_RESPONSE		        = 0x26;	//版本查询响应
	
    /**
     * This reply is not request + 1: 0x30 - 0x29 = 7, and the UHF test pair reuses both values.
     */
    int USP_EV_ETC_DMP_REQUEST                  = 0x29; //测试请求
	int USP_EV_ETC_DMP_RESPONSE            	    = 0x30; //测试响应	
	
	int USP_EV_ETC_HARDWARE_VER_REQUEST         = 0x31;	//硬件版本查询请求
	int USP_EV_ETC_HARDWARE_VER_RESPONSE        = 0x32;	//硬件版本查询响应

	int USP_EV_UHF_TRANS_REQUEST	        = 0xE200;	//透传请求事件
	int USP_EV_UHF_TRANS_RESPONSE	        = 0xE201;	//透传响应事件
	
	/**
	 * UHF configuration and management codes lie in 0x0802 to 0x083b, each reply one above its
	 * request, for example 0x081e to 0x081f.
	 */
	int USP_EV_UHF_GET_CONF_REQUEST       = 0x081e;	//获取配置参数请求
	int USP_EV_UHF_GET_CONF_RESPONSE      = 0x081f;	//获取配置参数响应
    
	int USP_EV_UHF_SET_CONF_REQUEST       = 0x081c;	//设置配置参数请求
	int USP_EV_UHF_SET_CONF_RESPONSE      = 0x081d;	//设置配置参数响应
	
	int USP_EV_UHF_GET_SN_REQUEST       = 0x0802;	//获取序列号请求
	int USP_EV_UHF_GET_SN_RESPONSE      = 0x0803;	//获取序列号响应

	int USP_EV_UHF_SET_SN_REQUEST       = 0x0804;	//设置序列号请求
	int USP_EV_UHF_SET_SN_RESPONSE      = 0x0805;	//设置序列号响应
	
	int USP_EV_UHF_DORMANCY_REQUEST      = 0x0806;	//设置模块休眠
	int USP_EV_UHF_DORMANCY_RESPONSE     = 0x0807;	//设置模块休眠响应
	
	int USP_EV_UHF_MML_REQUEST       = 0x0808;
	int USP_EV_UHF_MML_RESPONSE      = 0x0809;
	
    int USP_EV_UHF_PERFORM_REQUEST                = 0x0816;	//设置表现参数请求
	int USP_EV_UHF_PERFORM_RESPONSE               = 0x0817;	//设置表现参数响应
	
	/**
	 * Written with three hex digits but in the same block: 0x818 is 0x0818.
	 */
	int USP_EV_UHF_VER_REQUEST           = 0x818;		//应用程序版本请求
	int USP_EV_UHF_VER_RESPONSE          = 0x819;		//应用程序版本响应
	
	int USP_EV_UHF_QVALUE_SEQUENCE_REQUEST       = 0x836;		//Q值序列请求
	int USP_EV_UHF_QVALUE_SEQUENCE_RESPONSE      = 0x837;		//Q值序列响应
	
	int USP_EV_UHF_RFLC_ALL_FREQ_REQUEST          = 0x838;		//所有有效频点RFLC值请求
	int USP_EV_UHF_RFLC_ALL_FREQ_RESPONSE         = 0x839;		//所有有效频点RFLC值响应
	
	int USP_EV_UHF_HARDWARE_VER_REQUEST           = 0x83a;		//硬件版本请求
	int USP_EV_UHF_HARDWARE_VER_RESPONSE          = 0x83b;		//硬件版本响应
	

	/**
	 * Tag operation codes lie in 0x2501 to 0x252c, again with reply = request + 1 (0x2501 to
	 * 0x2502), though they are not declared in numeric order.
	 */
	int USP_EV_UHF_INVENTORY_REQUEST              = 0x2501;		//盘存请求
	int USP_EV_UHF_INVENTORY_RESPONSE             = 0x2502;		//盘存响应
	
	int USP_EV_UHF_READ_REQUEST           = 0x2507;		//读数据请求
	int USP_EV_UHF_READ_RESPONSE          = 0x2508;		//读数据响应
	
	int USP_EV_UHF_WRITE_REQUEST          = 0x2509;		//写数据请求
	int USP_EV_UHF_WRITE_RESPONSE         = 0x250a;		//写数据响应
	
	int USP_EV_UHF_KILL_REQUEST           = 0x250b;		//销毁标签请求
	int USP_EV_UHF_KILL_RESPONSE          = 0x250c;		//销毁标签响应
	
	int USP_EV_UHF_LOCK_REQUEST           = 0x250d;		//锁标签请求
	int USP_EV_UHF_LOCK_RESPONSE          = 0x250e;		//锁标签响应
	 
	int USP_EV_UHF_LOCK6B_REQUEST           = 0x251a;		//6B标签锁请求
	int USP_EV_UHF_LOCK6B_RESPONSE          = 0x251b;		//6B标签锁响应
	
	int USP_EV_UHF_LOCK_STATUS_REQUEST      = 0x251c;		//锁状态查询请求
	int USP_EV_UHF_LOCK_STATUS_RESPONSE     = 0x251d;		//锁状态查询响应
	
	
	int    USP_EV_UHF_ALIEN_READ_LOCK_REQUEST      = 0x2515;    //读锁状态请求
    int    USP_EV_UHF_ALIEN_READ_LOCK_RESPONSE     = 0x2516;    //读锁状态响应
    
    int    USP_EV_UHF_PERMA_LOCK_REQUEST           = 0x2511;    //永久锁定请求
    int    USP_EV_UHF_PERMA_LOCK_RESPONSE          = 0x2512;    //永久锁定响应
	
	int    USP_EV_UHF_IMPINJ_QT_REQUEST     = 0x2529;    //QT响应
	int    USP_EV_UHF_IMPINJ_QT_RESPONSE    = 0x252a;    //QT无响应
	
	int    USP_EV_UHF_CLOSE_POWER_REQUEST     = 0x252b;    //设备掉电重启
    int    USP_EV_UHF_CLOSE_POWER_RESPONSE    = 0x252c;    //设备掉电重启响应
	
	/**
	 * Same values as the ETC test pair, so only the module a message belongs to separates them.
	 */
	int    USP_EV_UHF_DMP_REQUEST                  = 0x29; //测试请求
	int    USP_EV_UHF_DMP_RESPONSE            	   = 0x30; //测试响应
	
	

	//高频透传事件
	int	USP_EV_HF_TRANS_REQUEST			= 0xE300;		//透传请求
	int	USP_EV_HF_TRANS_RESPONSE		= 0xE301;		//透传响应
	
    //高频请求以及回复专用指令								
	int	USP_EV_HF_VER_REQUEST			= 0x2;		//版本查询请求
	int	USP_EV_HF_VER_RESPONSE		    = 0x3;		//版本查询响应
									
	/**
	 * HF pairs put the reply one above the request (0x2 to 0x3, 0x4a to 0x4b); 0x32 below is also
	 * the ETC hardware version reply.
	 */
	int	USP_EV_HF_FIND_REQUEST			= 0x4a;		//寻卡请求
	int	USP_EV_HF_FIND_RESPONSE			= 0x4b;		//寻卡响应
									
	int	USP_EV_HF_CMD_REQUEST			= 0x40;		//读写透传指令请求
	int	USP_EV_HF_CMD_RESPONSE			= 0x41;		//读写透传指令响应
								
	int USP_EV_HF_CONF_REQUEST			= 0x32;		//设置配置参数请求
	int USP_EV_HF_CONF_RESPONSE		    = 0x33;		//设置配置参数响应
									
	int	USP_EV_HF_WAKEUP_REQUEST		= 0x14;		//唤醒请求
	int USP_EV_HF_WAKEUP_RESPONSE       = 0x15;		//唤醒响应
	
	int USP_EV_COMMON_TRANS_REQUEST            = 0xE400;   //透传请求事件
	int USP_EV_COMMON_TRANS_RESPONSE	        = 0xE401;	//透传响应事件
	
								
	/**
	 * Common codes run without gaps from 0x01 to 0x1e, each odd request followed by its even
	 * reply.
	 */
	int USP_EV_COMMON_DEVID_REQUEST			= 0x01;		//查询设备ID请求
	int USP_EV_COMMON_DEVID_RESPONSE		= 0x02;		//查询设备ID响应

	int USP_EV_COMMON_DEVTYPE_REQUEST       = 0x03;		//查询设备类型请求
	int USP_EV_COMMON_DEVTYPE_RESPONSE      = 0x04;		//查询设备类型响应

	int USP_EV_HF_POWERON_REQUEST       = 0x05;		//设置高频模块上电请求
	int USP_EV_HF_POWERON_RESPONSE      = 0x06;		//设置高频模块上电响应
	
	int USP_EV_HF_POWEROFF_REQUEST      = 0x07;		//设置高频模块下电请求
	int USP_EV_HF_POWEROFF_RESPONSE     = 0x08;		//设置高频模块下电响应
	
	int USP_EV_UHF_POWERON_REQUEST      = 0x09;		//设置超高频模块上电请求
	int USP_EV_UHF_POWERON_RESPONSE     = 0x0a;		//设置超高频模块上电响应
	
	int USP_EV_UHF_POWEROFF_REQUEST     = 0x0b;		//设置超高频模块下电请求
	int USP_EV_UHF_POWEROFF_RESPONSE    = 0x0c;		//设置超高频模块下电响应
	
	int USP_EV_ETC_POWERON_REQUEST      = 0x0d;		//设置ETC模块上电请求
	int USP_EV_ETC_POWERON_RESPONSE     = 0x0e;		//设置ETC模块上电响应
	
	int USP_EV_ETC_POWEROFF_REQUEST     = 0x0f;		//设置ETC模块下电请求
	int USP_EV_ETC_POWEROFF_RESPONSE    = 0x10;		//设置ETC模块下电响应

	int USP_EV_NET_POWERON_REQUEST      = 0x11;		//设置联网模块上电请求
	int USP_EV_NET_POWERON_RESPONSE     = 0x12;		//设置联网模块上电响应
	
	int USP_EV_NET_POWEROFF_REQUEST     = 0x13;		//设置联网模块下电请求
	int USP_EV_NET_POWEROFF_RESPONSE    = 0x14;		//设置联网模块下电响应
	
	int USP_EV_3G_POWERON_REQUEST      = 0x15;		//设置3G模块状态请求
	int USP_EV_3G_POWERON_RESPONSE     = 0x16;		//设置3G模块状态响应
	
	int USP_EV_3G_POWEROFF_REQUEST     = 0x17;		//查询3G模块状态请求
	int USP_EV_3G_POWEROFF_RESPONSE    = 0x18;		//查询3G模块状态响应
	
	int USP_EV_NETIP_SET_REQUEST   =   0x19;		//设置IP地址请求
	int USP_EV_NETIP_SET_RESPONSE    = 0x1a;		//设置IP地址请求响应
	
	int USP_EV_NETIP_GET_REQUEST   = 0x1b;		//查询当前有线使用的IP地址请求
	int USP_EV_NETIP_GET_RESPONSE  = 0x1c;		//查询当前有线使用的IP地址响应
	
	int USP_EV_PDAB0_VER_REQUEST      = 0x1d;		//查询PDAB0版本请求
	int USP_EV_PDAB0_VER_RESPONSE     = 0x1e;		//查询PDAB0版本响应
	
	/**
	 * QR scan codes pair each even request with the next odd value (0x20 to 0x21); 0x25 also
	 * equals USP_EV_ETC_VER_REQUEST.
	 */
	int PCMP_USP_START_SCAN_QR_CODE = 0x20;  //启动QR扫描请求
	int PCMP_USP_START_SCAN_QR_CODE_RESP = 0x21;  //启动QR扫描回复
	int PCMP_USP_GET_QR_CODE_DATA = 0x22;  //获取QR码数据请求
	int PCMP_USP_GET_QR_CODE_DATA_RESP = 0x23;  //获取QR码数据回复
	int PCMP_USP_STOP_SCAN_QR_CODE = 0x24;  //停止扫描请求
	int PCMP_USP_STOP_SCAN_QR_CODE_RESP = 0x25;  //停止扫描回复
	
	/**
	 * VAT has only its pass-through pair, at the base after the common one.
	 */
	int USP_EV_VAT_TRANS_REQUEST          = 0xE500;	//透传请求事件
    int USP_EV_VAT_TRANS_RESPONSE         = 0xE501;	//透传响应事件
    
    /**
     * Request and response share 0x0050, so this code alone doesn't show which direction a message
     * goes.
     */
    int USP_EV_EEPROM_TEST_REQUEST            = 0x0050;
    int USP_EV_EEPROM_TEST_RESPONSE          = 0x0050;
}
