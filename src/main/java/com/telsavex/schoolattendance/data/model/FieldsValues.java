/*
 * Describes one value–label pair tied to a field by FieldID, with an int Selected marker that is
 * stored unchecked. Only the full constructor exists, so every instance is built with all four
 * values given.
 */
package com.telsavex.schoolattendance.data.model;

public class FieldsValues {
 private int  FieldID ;
 private String Value;
 private String Label;
 private int Selected;

 public FieldsValues(int fieldID, String value, String label, int selected) {
  FieldID = fieldID;
  Value = value;
  Label = label;
  Selected = selected;
 }

 public String getValue() {
  return Value;
 }

 public void setValue(String value) {
  Value = value;
 }

 public String getLabel() {
  return Label;
 }

 public void setLabel(String label) {
  Label = label;
 }

 public int getFieldID() {
  return FieldID;
 }

 public void setFieldID(int fieldID) {
  FieldID = fieldID;
 }

 public int getSelected() {
  return Selected;
 }

 public void setSelected(int selected) {
  Selected = selected;
 }
}
