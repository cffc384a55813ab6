/*
 * Empty class that declares no members.
 */
package rewardedads;

public class RewardedEntry {
}
