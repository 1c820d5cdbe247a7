/** Stand-in for the vendor's update info (not the real SDK): marks that an update is offered. */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
