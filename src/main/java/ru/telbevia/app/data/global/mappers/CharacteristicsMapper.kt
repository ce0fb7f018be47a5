/*
 * Converts a characteristics network model into the domain Characteristics, with
 * mapCharacteristics calling one helper per section and those helpers calling per-item mappers.
 * Each list helper fills a fresh mutable list, so a null source list becomes an empty list rather
 * than null, and items that map to null are dropped.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.CharacteristicsNetModel
import ru.telbevia.app.domain.global.models.Characteristics

class CharacteristicsMapper {

    /**
     * The arguments are positional, so they must stay in the order of the Characteristics
     * constructor: main strings, other arrays, package, then instructions.
     */
    fun mapCharacteristics(model: CharacteristicsNetModel): Characteristics =
        Characteristics(
            mapValueStrings(model.main),
            mapValueArrays(model.other),
            mapPackage(model.packages),
            mapInstructions(model.instructions)
        )

    fun mapBox(model: CharacteristicsNetModel.BoxNetModel?): Characteristics.Box? =
        model?.run {
            Characteristics.Box(
                title = title,
                size = size,
                weight = weight
            )
        }

    fun mapInstructions(
        model: List<CharacteristicsNetModel.InstructionNetModel>?
    ): List<Characteristics.Instruction> = mutableListOf<Characteristics.Instruction>().apply {
        // A null instruction list yields an empty list, and each instruction keeps its link and
        // size as received.
        model?.forEach { instructionModel ->
            add(
                Characteristics.Instruction(
                    link = instructionModel.link,
                    size = instructionModel.size
                )
            )
        }
    }

    fun mapValueArrays(
        model: List<CharacteristicsNetModel.ValueArrayNetModel>?
    ): List<Characteristics.ValueArray> = mutableListOf<Characteristics.ValueArray>().apply {
        // mapValueStrings never returns null, so this let always runs: an array whose properties
        // are null is still added, with an empty property list.
        model?.forEach { valueArrayModel ->
            mapValueStrings(valueArrayModel.properties)?.let { newProperties ->
                add(
                    Characteristics.ValueArray(
                        title = valueArrayModel.title,
                        properties = newProperties
                    )
                )
            }

        }
    }

    fun mapPackage(
        model: CharacteristicsNetModel.PackageNetModel?
    ): Characteristics.Package? = model?.run {
        Characteristics.Package(
            isDeliveredDisassembled = isDeliveredDisassembled,
            totalWeight = totalWeight,
            boxes = mutableListOf<Characteristics.Box>().apply {
                model.boxes?.forEach { box ->
                    mapBox(box)?.let { add(it) }
                }
            }
        )
    }

    fun mapValueStrings(
        model: List<CharacteristicsNetModel.ValueStringNetModel>?
    ): List<Characteristics.ValueString> = mutableListOf<Characteristics.ValueString>().apply {
        model?.forEach { valueStringModel ->
            mapValueString(valueStringModel)?.let { add(it) }
        }
    }

    fun mapValueString(
        model: CharacteristicsNetModel.ValueStringNetModel?
    ): Characteristics.ValueString? = model?.run {
        Characteristics.ValueString(name = name, value = value)
    }
}
