/*
 * Executing copies the target's value into owner.current, then calls owner.apply on the target,
 * and always reports true.
 */
package edge.routing;

/**
 * Task that stores the target's value as the owner's current value and then
 * lets the owner apply the target.
 */
final class ConfigApplyTask implements BooleanTask {
  private final y.B.Element target;

  private final RealizerOwner owner;

  ConfigApplyTask(RealizerOwner owner, y.B.Element target) {
    this.owner = owner;
    this.target = target;
  }

  public boolean execute() {
    owner.current.set(target.getValue());
    owner.apply(target);
    return true;
  }
}
