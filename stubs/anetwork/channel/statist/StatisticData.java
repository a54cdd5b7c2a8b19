// Stand-in for Alibaba's ANet network library (anetwork.channel), which ships only inside the push SDKs' AARs:
// the statistics of one request, as a NetStatListener receives them. No request here makes any.
package anetwork.channel.statist;

public class StatisticData {
}
