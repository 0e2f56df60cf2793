/*
 * Describes one form definition: its ID and name, the entity kind it applies to (by ID, code and
 * type text), and three int markers for per-entity uniqueness, school-year relation and class
 * status. Other models refer to it through a FormID field: FormField, FormClass and
 * FormDataRequest.
 */
package com.telsavex.schoolattendance.data.model;

public class Form {
/**
 * This is the value other models carry as FormID; the class itself does not enforce that it is
 * unique.
 */
private int ID ;
private String Name;
private int EntityTypeID ;
private String EntityCode;
private String EntityType;
/**
 * These three markers are ints rather than booleans and are stored unchecked, so any value passes
 * through.
 */
private int UniquePerEntity ;
private int SchoolYearRelated ;
private int IsClass ;

/**
 * Only this full constructor exists, so a Form cannot be created without supplying all eight
 * values.
 */
public Form(int ID, String name, int entityTypeID, String entityCode, String entityType, int uniquePerEntity, int schoolYearRelated, int isClass) {
        this.ID = ID;
        Name = name;
        EntityTypeID = entityTypeID;
        EntityCode = entityCode;
        EntityType = entityType;
        UniquePerEntity = uniquePerEntity;
        SchoolYearRelated = schoolYearRelated;
        IsClass = isClass;
}

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getEntityTypeID() {
        return EntityTypeID;
    }

    public void setEntityTypeID(int entityTypeID) {
        EntityTypeID = entityTypeID;
    }

    public String getEntityCode() {
        return EntityCode;
    }

    public void setEntityCode(String entityCode) {
        EntityCode = entityCode;
    }

    public String getEntityType() {
        return EntityType;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public int getUniquePerEntity() {
        return UniquePerEntity;
    }

    public void setUniquePerEntity(int uniquePerEntity) {
        UniquePerEntity = uniquePerEntity;
    }

    public int getSchoolYearRelated() {
        return SchoolYearRelated;
    }

    public void setSchoolYearRelated(int schoolYearRelated) {
        SchoolYearRelated = schoolYearRelated;
    }

    public int getIsClass() {
        return IsClass;
    }

    public void setIsClass(int isClass) {
        IsClass = isClass;
    }
}
