/*
 * Plain holder for one form field's attributes, set one by one through setters. The printed and
 * amount flags are ints, while mandatory is a boolean that can also be read as 1 or 0.
 */
package com.norvalia.model;

/** One input field of a bill payment service's form; its label is its FLDNAME. */
public class ServiceField {
    private String fieldId;
    private String fieldName;
    private String fieldType;
    /**
     * Stays 0 until setMaxLength is called.
     */
    private int maxLength;
    private int pf;
    private int af;
    private boolean mandatory;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Returns the same value as getFieldName.
     */
    public String getLabel() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /** ISPF: 1 where the field is printed. */
    public void setPf(int pf) {
        this.pf = pf;
    }

    /** ISAF: 1 for the amount field. */
    public int getAmountFlag() {
        return af;
    }

    public void setAf(int af) {
        this.af = af;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * true gives 1 and false 0, matching the int form of the other flags.
     */
    public int getMandatoryFlag() {
        return mandatory ? 1 : 0;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
