/*
 * Describes one entry in a province, city and area picker. The picker shows the entry's name, and
 * each nested city holds its own list of area names, which gives a three-level choice.
 */
package com.mm.module.user.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AddressBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Second level of the tree: a city name with the area names under it, kept as plain strings.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
