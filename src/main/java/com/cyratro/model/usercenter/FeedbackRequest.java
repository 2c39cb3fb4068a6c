/*
 * Serializable feedback form with text content, a type, contact details, optional consult codes
 * and images. Two fields start with fixed values, dataSource as "app" and platform as "energy",
 * and every constructor keeps them; all other fields start null and only the setters or the two
 * filled constructors change them.
 */
package com.cyratro.model.usercenter;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class FeedbackRequest implements Serializable {
    private String content;
    private String feedbackType;
    private String name;
    private String phone;
    private String email;
    private String dataSource = "app";
    private String platform = "energy";
    /**
     * The accessors for this field are named getConsults and setConsults rather than after the
     * field, so a mapper that works by field name sees consultCode while one that works by bean
     * property sees consults.
     */
    private Set<String> consultCode;
    /**
     * imgs and imageList are separate fields, and nothing in this class keeps one in step with the
     * other.
     */
    private String imgs;
    private String contacts;
    private List<String> imageList;

    public FeedbackRequest(){

    }

    public Set<String> getConsults() {
        return consultCode;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContent() {
        return content;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getEmail() {
        return email;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getImgs() {
        return imgs;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatform() {
        return platform;
    }

    public void setConsults(Set<String> consultCode) {
        this.consultCode = consultCode;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Leaves email, consult codes, imgs, contacts and imageList null, while dataSource and
     * platform keep their initial values.
     */
    public FeedbackRequest(String content, String feedbackType, String name, String phone) {
        this.content = content;
        this.feedbackType = feedbackType;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Same as the four-argument constructor, with email also set; the remaining optional fields
     * stay null.
     */
    public FeedbackRequest(String content, String feedbackType, String name, String phone, String email) {
        this.content = content;
        this.feedbackType = feedbackType;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
