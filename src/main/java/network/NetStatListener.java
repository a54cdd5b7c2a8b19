/*
 * Callback that receives network statistic data for a URL.
 */
package network;

import anetwork.channel.statist.StatisticData;

public interface NetStatListener {
    void onStatistic(String url, StatisticData statisticData);
}
