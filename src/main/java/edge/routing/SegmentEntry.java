/*
 * An entry of a PathSegment with its value.
 */
package edge.routing;

class SegmentEntry
{
  final PathSegment segment;
  final Object value;

  SegmentEntry(PathSegment segment, Object value)
  {
    this.segment = segment;
    this.value = value;
  }
}
