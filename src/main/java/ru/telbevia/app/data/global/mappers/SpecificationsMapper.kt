/*
 * Converts the network specifications into the domain Specifications, with mapSpecifications as
 * the top-level call that fills main, other, packages and instructions from the other methods.
 * Value arrays reuse mapValueStrings for their properties, and packages reuse mapBox for each box.
 * The list methods return a new empty list for null input instead of null. The single-object
 * methods mapBox, mapPackage and mapValueString return null for null input.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.SpecificationsNetModel
import ru.telbevia.app.domain.global.models.Specifications

class SpecificationsMapper {

    fun mapBox(model: SpecificationsNetModel.BoxNetModel?): Specifications.Box? = model?.let {
        Specifications.Box(
            size = it.size,
            weight = it.weight,
            title = it.title,
        )
    }

    /**
     * Each instruction is copied field for field; unlike the other list methods, no element here
     * is null-checked before copying.
     */
    fun mapInstructions(model: List<SpecificationsNetModel.InstructionNetModel>?): List<Specifications.Instruction> {
        val instructions = mutableListOf<Specifications.Instruction>()
        model?.forEach {
            instructions.add(
                Specifications.Instruction(
                    link = it.link,
                    size = it.size,
                    name = it.name,
                    type = it.type
                )
            )
        }
        return instructions
    }

    /**
     * Each array keeps its title and takes its properties from mapValueStrings. A null property
     * list therefore becomes an empty list, never null.
     */
    fun mapValueArrays(model: List<SpecificationsNetModel.ValueArrayNetModel>?): List<Specifications.ValueArray> {
        val valueArrays = mutableListOf<Specifications.ValueArray>()
        model?.forEach {
            val properties = mapValueStrings(it.properties)
            valueArrays.add(
                Specifications.ValueArray(
                    title = it.title,
                    properties = properties
                )
            )
        }
        return valueArrays
    }

    /**
     * Null boxes inside the list are dropped through mapBox, so three entries with one null give a
     * package with two boxes. A null box list gives an empty one.
     */
    fun mapPackage(model: SpecificationsNetModel.PackageNetModel?): Specifications.Package? =
        model?.let {
            val boxes = mutableListOf<Specifications.Box>()
            it.boxes?.forEach { boxNetModel ->
                mapBox(boxNetModel)?.let { box -> boxes.add(box) }
            }
            Specifications.Package(
                isDeliveredDisassembled = it.isDeliveredDisassembled,
                totalWeight = it.totalWeight,
                boxes = boxes
            )
        }

    /**
     * Null elements are skipped through mapValueString, so the result can be shorter than the
     * input list, while the order of the rest is kept.
     */
    fun mapValueStrings(model: List<SpecificationsNetModel.ValueStringNetModel>?): List<Specifications.ValueString> {
        val valueStrings = mutableListOf<Specifications.ValueString>()
        model?.forEach {
            mapValueString(it)?.let { valueString ->
                valueStrings.add(valueString)
            }
        }
        return valueStrings
    }

    fun mapValueString(model: SpecificationsNetModel.ValueStringNetModel?): Specifications.ValueString? =
        model?.let {
            Specifications.ValueString(
                name = it.name,
                value = it.value
            )
        }

    /**
     * The result has main, other and instructions as non-null lists, while packages is null
     * whenever the network packages are null.
     */
    fun mapSpecifications(model: SpecificationsNetModel): Specifications = Specifications(
        main = mapValueStrings(model.main),
        other = mapValueArrays(model.other),
        packages = mapPackage(model.packages),
        instructions = mapInstructions(model.instructions)
    )
}
