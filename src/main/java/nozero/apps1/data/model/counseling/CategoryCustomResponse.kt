package nozero.apps1.data.model.counseling

/**
 * Reply to saving a custom counselling topic. Callers only check that it parses, so no field is
 * read.
 */
class CategoryCustomResponse
