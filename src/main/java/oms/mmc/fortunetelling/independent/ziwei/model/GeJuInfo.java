package oms.mmc.fortunetelling.independent.ziwei.model;

import android.text.SpannableStringBuilder;

/**
 * The pattern block of the life palace: lucky and unlucky pattern lines, the level label and the
 * pattern texts.
 */
public class GeJuInfo {
    public String jiJu;
    public String xiongJu;
    public String level;
    public SpannableStringBuilder content;

    public void setJiJu(String jiJu) {
        this.jiJu = jiJu;
    }

    public void setXiongJu(String xiongJu) {
        this.xiongJu = xiongJu;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setContent(SpannableStringBuilder content) {
        this.content = content;
    }
}
