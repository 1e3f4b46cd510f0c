/*
 * Attack styles to choose in the settings, whose default is RANGE.
 */
package app.combat.dragon;

public enum AttackStyle {
    MELEE,
    RANGE,
    MAGIC
}
