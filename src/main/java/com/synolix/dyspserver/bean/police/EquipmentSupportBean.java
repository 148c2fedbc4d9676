/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.synolix.dyspserver.bean.police;

public class EquipmentSupportBean {
}
