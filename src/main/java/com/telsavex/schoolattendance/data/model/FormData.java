/*
 * Holds one stored field value with its full context: form-data row, sequence number, entity,
 * field, value and display text, a file indicator, created and modified stamps, the school year as
 * an int, and a sync marker. It combines Field's per-entry values with the FormSEQ, EntityID and
 * SchoolYear that FormDataRequest holds once per request. FormsDataResponseModel returns lists of
 * these.
 */
package com.telsavex.schoolattendance.data.model;

public class FormData {

 private int FormDataID;
 private int FormSEQ;
 private int EntityID;
 private int FieldID;
 /**
  * Value and display text are independent strings, and nothing here keeps them consistent.
  */
 private String FieldValue;
 private String FieldDisplay;
 private int IsFile;
 private String CreatedBy;
 private String CreatedDate;
 private String ModifiedBy;
 private String ModifiedDate;
 /**
  * An int here, while DownloadAllSchools keeps the school year as a String.
  */
 private int SchoolYear;
 /**
  * Field and FormDataRequest have no equivalent of this field, so the value is dropped when data
  * is moved into those classes.
  */
 private int IsSynchro;


 /**
  * Leaves every int at 0 and every string at null.
  */
 public FormData(){

 }


 /**
  * createdBy comes before createdDate here, the reverse of Field's constructor. Both are Strings,
  * so a swapped call compiles and stores the values in the wrong fields.
  */
 public FormData(int formDataID, int formSEQ, int entityID, int fieldID, String fieldValue, String fieldDisplay, int isFile, String createdBy, String createdDate, String modifiedBy, String modifiedDate, int schoolYear, int isSynchro) {
  FormDataID = formDataID;
  FormSEQ = formSEQ;
  EntityID = entityID;
  FieldID = fieldID;
  FieldValue = fieldValue;
  FieldDisplay = fieldDisplay;
  IsFile = isFile;
  CreatedBy = createdBy;
  CreatedDate = createdDate;
  ModifiedBy = modifiedBy;
  ModifiedDate = modifiedDate;
  SchoolYear = schoolYear;
  IsSynchro = isSynchro;
 }

 public int getFieldID() {
  return FieldID;
 }

 public String getCreatedBy() {
  return CreatedBy;
 }

 public int getEntityID() {
  return EntityID;
 }

 public int getFormDataID() {
  return FormDataID;
 }

 public int getFormSEQ() {
  return FormSEQ;
 }

 public int getIsFile() {
  return IsFile;
 }

 public String getModifiedBy() {
  return ModifiedBy;
 }

 public int getSchoolYear() {
  return SchoolYear;
 }

 public String getCreatedDate() {
  return CreatedDate;
 }

 public String getFieldDisplay() {
  return FieldDisplay;
 }

 public String getFieldValue() {
  return FieldValue;
 }

 public String getModifiedDate() {
  return ModifiedDate;
 }

 public void setFieldID(int fieldID) {
  FieldID = fieldID;
 }

 public void setCreatedBy(String createdBy) {
  CreatedBy = createdBy;
 }

 public void setCreatedDate(String createdDate) {
  CreatedDate = createdDate;
 }

 public void setEntityID(int entityID) {
  EntityID = entityID;
 }

 public void setFieldDisplay(String fieldDisplay) {
  FieldDisplay = fieldDisplay;
 }

 public void setFieldValue(String fieldValue) {
  FieldValue = fieldValue;
 }

 public void setFormDataID(int formDataID) {
  FormDataID = formDataID;
 }

 public void setFormSEQ(int formSEQ) {
  FormSEQ = formSEQ;
 }

 public void setIsFile(int isFile) {
  IsFile = isFile;
 }

 public void setModifiedBy(String modifiedBy) {
  ModifiedBy = modifiedBy;
 }

 public void setModifiedDate(String modifiedDate) {
  ModifiedDate = modifiedDate;
 }

 public void setSchoolYear(int schoolYear) {
  SchoolYear = schoolYear;
 }

 public int getIsSynchro() {
  return IsSynchro;
 }

 public void setIsSynchro(int isSynchro) {
  IsSynchro = isSynchro;
 }
}
