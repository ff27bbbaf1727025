package oms.mmc.fortunetelling.independent.ziwei.model;

/**
 * One lucky-method text (entry 42): name, title and content; empty strings until set.
 */
public class KaiYunInfo {
    private String name = "";
    private String title = "";
    private String content = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
