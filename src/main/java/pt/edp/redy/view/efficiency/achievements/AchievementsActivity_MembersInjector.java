/*
 * Sets six dependencies on an AchievementsActivity by writing its fields directly, each value
 * taken from its own Provider. The constructor or create only stores the providers. injectMembers
 * then calls get on each provider in a fixed order and hands each result to a matching static
 * inject method, which writes exactly one field. The static methods can also be called alone to
 * set a single field. Because they assign the fields directly from this package, those activity
 * fields cannot be private.
 */
package pt.edp.redy.view.efficiency.achievements;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import pt.edp.redy.domain.pubsub.VictoriesPubSub;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictory;

public final class AchievementsActivity_MembersInjector
    implements MembersInjector<AchievementsActivity> {
  private final Provider<AchievementsViewModel> achievementsViewModelProvider;

  /**
   * Supplies the VictoriesPubSub that injectRepository stores in the activity's victoryPublisher
   * field.
   */
  private final Provider<VictoriesPubSub> achievementsRepositoryProvider;

  private final Provider<AchievementsCoachmark> coachmarkProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  /**
   * Supplies the UserSession that injectConsumerType stores in mAccountManager.
   */
  private final Provider<UserSession> consumerTypeProvider;

  private final Provider<UseCaseGetRedyVictory> rewardsProvider;

  public AchievementsActivity_MembersInjector(
      Provider<AchievementsViewModel> achievementsViewModelProvider,
      Provider<VictoriesPubSub> achievementsRepositoryProvider,
      Provider<AchievementsCoachmark> coachmarkProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> consumerTypeProvider, Provider<UseCaseGetRedyVictory> rewardsProvider) {
    this.achievementsViewModelProvider = achievementsViewModelProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.coachmarkProvider = coachmarkProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.consumerTypeProvider = consumerTypeProvider;
    this.rewardsProvider = rewardsProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed only as the MembersInjector
   * interface.
   */
  public static MembersInjector<AchievementsActivity> create(
      Provider<AchievementsViewModel> achievementsViewModelProvider,
      Provider<VictoriesPubSub> achievementsRepositoryProvider,
      Provider<AchievementsCoachmark> coachmarkProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UserSession> consumerTypeProvider, Provider<UseCaseGetRedyVictory> rewardsProvider) {
    return new AchievementsActivity_MembersInjector(
        achievementsViewModelProvider,
        achievementsRepositoryProvider,
        coachmarkProvider,
        fragmentInjectorProvider,
        consumerTypeProvider,
        rewardsProvider);
  }

  @Override
  public void injectMembers(AchievementsActivity instance) {
    // get is called once per field on every injectMembers call, view model first and rewards last.
    // Whether repeated calls return the same object depends on each provider.
    injectViewModel(instance, achievementsViewModelProvider.get());
    injectRepository(instance, achievementsRepositoryProvider.get());
    injectCoachmark(instance, coachmarkProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectConsumerType(instance, consumerTypeProvider.get());
    injectRewards(instance, rewardsProvider.get());
  }

  public static void injectViewModel(
      AchievementsActivity instance, AchievementsViewModel achievementsViewModel) {
    instance.mAchievementsViewModel = achievementsViewModel;
  }

  /**
   * Writes the VictoriesPubSub into victoryPublisher with no null check, so a null argument leaves
   * that field null.
   */
  public static void injectRepository(
      AchievementsActivity instance, VictoriesPubSub victoryPublisher) {
    instance.victoryPublisher = victoryPublisher;
  }

  public static void injectCoachmark(
      AchievementsActivity instance, AchievementsCoachmark coachmark) {
    instance.mCoachmark = coachmark;
  }

  public static void injectFragmentInjector(
      AchievementsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.mFragmentInjector = fragmentInjector;
  }

  /**
   * Stores the UserSession in mAccountManager and overwrites any earlier value.
   */
  public static void injectConsumerType(AchievementsActivity instance, UserSession accountManager) {
    instance.mAccountManager = accountManager;
  }

  /**
   * Sets useCaseGetRedyVictory. This is the last field written by injectMembers.
   */
  public static void injectRewards(
      AchievementsActivity instance, UseCaseGetRedyVictory useCaseGetRedyVictory) {
    instance.useCaseGetRedyVictory = useCaseGetRedyVictory;
  }
}
