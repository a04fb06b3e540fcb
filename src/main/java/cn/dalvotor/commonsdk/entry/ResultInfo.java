/*
 * Empty type with no fields, returned by CommonInterface.getOderId.
 */
package cn.dalvotor.commonsdk.entry;

public class ResultInfo {
}
