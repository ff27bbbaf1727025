package oms.mmc.fortunetelling.independent.ziwei.data2;

/**
 * Strengths, weaknesses and analysis of one main-star combination (entry 10).
 */
public final class StarAnalysisResult {
    public String name;
    public String strengths;
    public String weaknesses;
    public String analysis;

    public String getName() {
        return name;
    }

    public String getAdvantage() {
        return strengths;
    }

    public String getDisadvantage() {
        return weaknesses;
    }
}
