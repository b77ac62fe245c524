/*
 * Flags shared by the sequencing passes; ABORT stays false unless a run is to stop early.
 */
package layout.hierarchic.sequence;

final class RunFlags
{
  static boolean ABORT = false;
}
