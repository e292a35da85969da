// Stand-in for Tinkers' MaterialNBT: a tool's materials in part order.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.List;

import slimeknights.tconstruct.library.materials.definition.MaterialVariant;

public record MaterialNBT(List<MaterialVariant> list) {
}
