/*
 * Pairs an int return value with a message. The empty constructor leaves RetValue at 0 and Message
 * null, and nothing here gives meaning to any particular value.
 */
package com.telsavex.schoolattendance.data.model;

public class ExecResult {

 private int RetValue;
 private String Message;


 public ExecResult(){

 }

 public ExecResult(int retValue, String message) {
  RetValue = retValue;
  Message = message;
 }

 public int getRetValue() {
  return RetValue;
 }

 public void setRetValue(int retValue) {
  RetValue = retValue;
 }

 public String getMessage() {
  return Message;
 }

 public void setMessage(String message) {
  Message = message;
 }
}
