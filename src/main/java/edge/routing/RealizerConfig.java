/*
 * A named node rendering configuration, one member per configuration type; RealizerConfigRegistry
 * fills it.
 */
package edge.routing;

class RealizerConfig
{
  final String name;
  LabelConfig labelConfig;
  EdgeConfig edgeConfig;
  PortConfig portConfig;
  BendConfig bendConfig;
  ArrowConfig arrowConfig;
  DecoratorConfig decoratorConfig;
  FillConfig fillConfig;
  BorderConfig borderConfig;
  ShapeConfig shapeConfig;
  TextConfig textConfig;
  ImageConfig imageConfig;
  NodeStyle nodeStyle;
  GroupConfig groupConfig;
  RealizerUpdater updater;
  LabelModelConfig labelModelConfig;
  PortModelConfig portModelConfig;
  ExtraConfig extraConfig;

  RealizerConfig(String name)
  {
    this.name = name;
  }
}
