// Stand-in for Tinkers' MaterialVariant.
package slimeknights.tconstruct.library.materials.definition;

public record MaterialVariant(MaterialId id, String variant) {
    public static MaterialVariant of(MaterialId id, String variant) { return new MaterialVariant(id, variant); }
}
