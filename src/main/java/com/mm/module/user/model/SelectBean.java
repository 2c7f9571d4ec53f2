/*
 * Defines a picker option whose shown text is always selectText. One constructor fills the text
 * and value pair, the other fills coin, level and member, so the fields a given constructor skips
 * stay null or zero.
 */
package com.mm.module.user.model;

import com.contrarywind.interfaces.IPickerViewData;

public class SelectBean implements IPickerViewData {
    public String selectText;
    public String selectValue;
    public int coinNum;
    public int levelNum;
    public String member;
    public SelectBean(String selectText,String selectValue){
        this.selectText = selectText;
        this.selectValue = selectValue;
    }

    public SelectBean(String selectText,int coinNum,int levelNum,String member){
        this.selectText = selectText;
        this.coinNum = coinNum;
        this.levelNum = levelNum;
        this.member = member;
    }

    @Override
    public String getPickerViewText() {
        return selectText;
    }
}
