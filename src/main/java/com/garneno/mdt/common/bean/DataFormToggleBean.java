/*
 * Adds no payload: only the code and msg of BaseModel tell whether the toggle request succeeded.
 */
package com.garneno.mdt.common.bean;

/**
 * 数据角色切换开关。
 */
public class DataFormToggleBean extends BaseModel {
    private static final long serialVersionUID = 1L;
}
