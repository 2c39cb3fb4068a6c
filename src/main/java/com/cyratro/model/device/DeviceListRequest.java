/*
 * Describes a device list query: a Page with page number and size, an optional device name, first-
 * and second-level filters, and organisation ids. deviceName is set only by the one-argument
 * constructor. The other fields can also be set through setters or the four-argument constructor.
 */
package com.cyratro.model.device;

import app.config.AppConfig;

import java.util.List;

public class DeviceListRequest {
    private Page page;
    private String deviceName; 
    private String firstLevel;
    private String secondLevel;
    private List<String> orgIds; 

    public String getFirstLevel() {
        return firstLevel;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    public Page getPage() {
        return page;
    }

    public String getSecondLevel() {
        return secondLevel;
    }

    public void setFirstLevel(String firstLevel) {
        this.firstLevel = firstLevel;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSecondLevel(String secondLevel) {
        this.secondLevel = secondLevel;
    }

    public DeviceListRequest() {
    }

    public DeviceListRequest(String deviceName) {
        // A name search asks for page 1 with a size of 1000, overriding the configured page size.
        this.page = new Page(1, 1000);
        this.deviceName = deviceName;
    }

    /**
     * Stores every argument as given. A null page is not replaced with a default Page.
     */
    public DeviceListRequest(Page page, String firstLevel, String secondLevel, List<String> orgIds) {
        this.page = page;
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.orgIds = orgIds;

    }
    public static class Page {
        /**
         * Pages are counted from 1, so a default Page asks for the first page.
         */
        private int current = 1;
        /**
         * The default page size is read from AppConfig.pageSize each time a Page is created, and
         * the current page defaults to 1.
         */
        private int size = AppConfig.pageSize;

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public Page() {
        }

        /**
         * Sets only the page number. The size keeps the AppConfig.pageSize value read when this
         * Page is created.
         */
        public Page(int current) {
            this.current = current;
        }

        public Page(int current, int size) {
            this.current = current;
            this.size = size;
        }
    }


}
