/*
 * Abstract page data consumed by LoadPoemTask. getPoemCount sizes the array of lines read,
 * getDataKey selects what QianStickReader opens, and getTitle is shown before loading starts. The
 * remaining getters turn the loaded String[] into the header lines, the poem lines and the
 * explanation.
 */
package oms.mmc.lingqian.fragment;

/**
 * 签文结果页面数据源。用于提供该页面的数据。
 */
public abstract class ResultDataSource {
    final ResultFragment fragment;

    /**
     * 初始化数据源实例。
     * 
     * @param owner 宿主实例
     */
    public ResultDataSource(ResultFragment owner) {
        fragment = owner;
    }

    /**
     * 取得签文包含的句子数量。
     * 
     * @return 签文句子的数量
     */
    public abstract int getPoemCount();
    
    public abstract CharSequence getTitle();

    public abstract CharSequence getFirstLine(String[] poems);

    public abstract CharSequence getSecondLine(String[] poems);

    public abstract String getDataKey();

    public abstract CharSequence[] getPoemLines(String[] poems);

    public abstract CharSequence getExplanation(String[] poems);
}
