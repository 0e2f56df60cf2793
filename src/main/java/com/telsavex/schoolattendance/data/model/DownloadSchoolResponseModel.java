/*
 * Wraps one reply: an int status, a message string and a SchoolsDownload payload. These are set
 * together through the full constructor, or one at a time after the empty one.
 */
package com.telsavex.schoolattendance.data.model;

public class DownloadSchoolResponseModel {
 private int status;

 private String msg;


private SchoolsDownload school;

 /**
  * With this constructor, status starts at 0 and msg and school start at null until they are set.
  */
 public DownloadSchoolResponseModel(){

 }


 public DownloadSchoolResponseModel(int status, String msg, SchoolsDownload school) {
  this.status = status;
  this.msg = msg;
  this.school = school;
 }

 public String getMsg() {
  return msg;
 }

 public int getStatus() {
  return status;
 }

 public SchoolsDownload getSchool() {
  return school;
 }

 public void setStatus(int status) {
  this.status = status;
 }

 public void setMsg(String msg) {
  this.msg = msg;
 }

 public void setSchool(SchoolsDownload school) {
  this.school = school;
 }
}
