/*
 * Mutable holder for three values: an integer percentage, a result URL string and a status string.
 * Each has a plain getter and setter, and no range or null check is applied.
 */
package com.video.etit2.entitys;

public class AnimResult {
    private int percentage;

    private String resultUrl;

    private String status;

    public int getPercentage() {
        return percentage;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
