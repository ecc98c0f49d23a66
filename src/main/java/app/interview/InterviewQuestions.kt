/*
 * Supplies fixed content for the conversation and call screens. It holds eight sets of ten
 * question-and-answer pairs read from string resources, plus the rows of Celebrity that call lists
 * are made from. Each question set is filled through addPair into a fresh list, and the aliases at
 * the end hand those sets out again as separate MutableList copies under per-name method names. Of
 * the four call-list builders, two insert native ad rows. Each of those rows is decided at call
 * time from network checks and AdConfig flags, and from AdManager for slots 3 to 6, so two calls
 * can return lists of different length.
 */
package app.interview

import android.content.Context
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import model.Celebrity

/**
 * A singleton with no fields. Every public method rebuilds its list and resolves its strings again
 * on each call, so nothing carries over from one call to the next. Two calls never return the same
 * list object, so a caller that needs to compare or reuse a result has to keep the instance it
 * got.
 */
object InterviewQuestions {
    /**
     * Appends one pair to the end of the given list and does nothing else. There is no check for
     * duplicates or blank text, so the same two strings passed twice give two equal entries. The
     * question goes into the first constructor argument and the answer into the second. Both are
     * String, so a call site that swaps them still compiles and stores the answer in the question
     * position.
     */
    private fun addPair(list: MutableList<NTDViewMyConversationAutoActivity.SampleMessage>,
                       question: String, answer: String) {
        list.add(NTDViewMyConversationAutoActivity.SampleMessage(question, answer))
    }

    /**
     * Builds the ten pairs that getAikaMessages hands out. Every string comes from
     * context.getString, which resolves against the resources and configuration of the context
     * passed in. The text therefore follows that context's locale at the moment of the call and is
     * not fixed once for the app.
     */
    fun getModelQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        // A new list on every call, returned under the read-only List type. Callers that remove
        // entries go through the toMutableList aliases at the bottom, which work on a copy.
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        // Pairs keep the order of these calls. This first pair lands at index 0 and the tenth at
        // index 9, so reordering the lines reorders what every caller receives.
        addPair(list, context.getString(R.string.what_was_the_biggest_challenge_for_you_when_you_started), context.getString(R.string.adjusting_to_being_in_front_of_the_camera_and_getting_comfortable_with_the_team_there_s_a_level_of_vulnerability_required_and_that_took_time_for_me_to_embrace_fully))
        addPair(list, context.getString(R.string.do_you_have_any_long_term_goals_within_or_outside_this_industry), context.getString(R.string.yes_i_m_interested_in_expanding_my_presence_in_the_entertainment_world_possibly_through_modeling_or_acting_in_mainstream_films_i_also_want_to_use_my_platform_to_break_down_misconceptions_about_this_industry))
        addPair(list, context.getString(R.string.how_do_you_handle_the_attention_from_the_public_and_fans), context.getString(R.string.it_s_humbling_and_sometimes_overwhelming_but_i_try_to_focus_on_the_positive_support_i_m_grateful_for_fans_who_respect_my_work))
        addPair(list, context.getString(R.string.what_advice_would_you_give_to_newcomers_considering_a_similar_path), context.getString(R.string.be_sure_of_your_reasons_and_take_time_to_understand_the_industry_fully_it_s_important_to_stay_true_to_yourself_and_set_personal_boundaries))
        addPair(list, context.getString(R.string.have_you_encountered_any_prejudice_because_of_your_career_choice), context.getString(R.string.yes_there_are_definitely_stereotypes_but_i_see_it_as_a_chance_to_challenge_these_views_and_show_that_we_are_professionals_like_anyone_else))
        addPair(list, context.getString(R.string.how_do_you_maintain_a_balance_between_your_work_and_personal_life), context.getString(R.string.it_can_be_tricky_but_i_make_time_for_family_and_close_friends_having_a_strong_support_system_outside_of_work_keeps_me_grounded))
        addPair(list, context.getString(R.string.what_changes_do_you_see_coming_in_the_industry), context.getString(R.string.there_s_a_growing_focus_on_self_production_and_content_creation_by_individual_performers_which_is_empowering_i_think_we_ll_see_more_independence_and_creative_control_in_the_future))
        addPair(list, context.getString(R.string.what_keeps_you_passionate_and_motivated_in_your_work), context.getString(R.string.the_opportunity_to_try_new_things_and_meet_different_people_every_shoot_brings_something_unique_and_i_love_that_variety))
        addPair(list, context.getString(R.string.how_do_you_hope_people_will_remember_your_work), context.getString(R.string.i_hope_they_see_me_as_someone_who_approached_her_work_with_professionalism_and_passion_and_maybe_helped_to_shift_some_perspectives_about_the_industry))
        // Tenth and last append, so the result has size 10. Each of the other seven question
        // builders also appends exactly ten pairs.
        addPair(list, context.getString(R.string.what_do_you_think_is_the_most_rewarding_aspect_of_your_career), context.getString(R.string.the_most_rewarding_part_is_hearing_from_fans_who_appreciate_my_work_knowing_that_i_can_bring_joy_to_others_even_in_a_small_way_makes_everything_worthwhile))
        return list
    }

    /**
     * Ten pairs that getArianaGrandeMessages hands out. It works like getModelQuestions: a fresh
     * list filled in line order, with strings resolved against the given context.
     */
    fun getSingerQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        // The question id here opens with a name, while the other ids in this set do not. The id
        // is only a lookup key; the text shown comes from the resource it points to.
        addPair(list, context.getString(R.string.ariana_what_first_inspired_you_to_pursue_music_as_a_career), context.getString(R.string.i_ve_always_loved_singing_even_as_a_kid_growing_up_music_was_a_big_part_of_my_life_and_artists_like_whitney_houston_inspired_me_it_felt_natural_to_pursue_what_i_loved_most))
        addPair(list, context.getString(R.string.how_did_your_transition_from_acting_on_nickelodeon_to_a_music_career_feel), context.getString(R.string.it_was_exciting_but_challenging_people_knew_me_as_an_actress_so_i_had_to_prove_myself_as_a_singer_i_wanted_to_show_that_i_could_do_both_and_follow_my_true_passion_for_music))
        addPair(list, context.getString(R.string.what_was_it_like_releasing_your_first_album_yours_truly), context.getString(R.string.it_was_surreal_yours_truly_was_a_labor_of_love_and_seeing_people_connect_with_my_music_was_the_best_feeling_it_was_a_huge_moment_for_me_as_an_artist))
        addPair(list, context.getString(R.string.how_do_you_handle_the_pressure_of_being_in_the_spotlight_constantly), context.getString(R.string.it_s_not_easy_but_i_have_a_great_support_system_i_focus_on_my_music_and_my_fans_which_keeps_me_grounded_staying_close_to_my_family_and_friends_helps_a_lot_too))
        addPair(list, context.getString(R.string.you_ve_collaborated_with_so_many_artists_what_do_you_enjoy_about_working_with_other_musicians), context.getString(R.string.collaborating_is_always_inspiring_every_artist_brings_something_unique_and_i_love_learning_from_their_perspectives_it_s_amazing_to_create_something_together_that_wouldn_t_exist_otherwise))
        addPair(list, context.getString(R.string.your_album_sweetener_won_a_grammy_how_did_that_feel), context.getString(R.string.winning_a_grammy_was_a_dream_come_true_it_was_incredible_to_have_that_recognition_for_my_work_especially_on_an_album_that_means_so_much_to_me))
        addPair(list, context.getString(R.string.what_s_the_story_behind_the_album_thank_u_next), context.getString(R.string.it_was_a_very_personal_album_i_went_through_a_lot_in_my_life_and_writing_helped_me_process_those_emotions_thank_u_next_was_about_growth_self_love_and_resilience))
        addPair(list, context.getString(R.string.how_do_you_keep_evolving_your_sound_with_each_album), context.getString(R.string.i_stay_open_to_new_ideas_and_try_to_push_my_boundaries_working_with_talented_producers_and_artists_helps_me_explore_different_sounds_and_keeps_things_exciting))
        // This ninth pair, index 8, uses the same question resource as the ninth pair of
        // getPopStarQuestions, while the two answers differ. Editing that one string changes the
        // question text in both sets at once.
        addPair(list, context.getString(R.string.what_advice_would_you_give_to_young_artists_starting_out), context.getString(R.string.stay_true_to_yourself_and_work_hard_there_will_be_challenges_but_if_you_re_passionate_and_authentic_that_will_always_shine_through))
        addPair(list, context.getString(R.string.looking_back_what_has_been_the_most_rewarding_part_of_your_career), context.getString(R.string.the_connection_with_my_fans_knowing_that_my_music_has_impacted_people_s_lives_is_everything_that_s_the_greatest_reward_of_all))
        return list
    }

    /**
     * Ten pairs that getBatmanMessages hands out, built in line order like the other sets.
     */
    fun getVigilanteQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.how_did_you_develop_your_skills_to_fight_crime), context.getString(R.string.i_spent_years_training_around_the_world_in_various_disciplines_martial_arts_detective_skills_and_technology_i_prepared_myself_to_face_any_challenge_gotham_could_throw_at_me))
        addPair(list, context.getString(R.string.what_s_the_most_challenging_part_of_your_work), context.getString(R.string.the_toll_it_takes_on_those_close_to_me_gotham_is_relentless_and_balancing_my_duty_with_relationships_is_difficult_the_mission_often_demands_sacrifices))
        addPair(list, context.getString(R.string.how_do_you_maintain_your_physical_and_mental_endurance_night_after_night), context.getString(R.string.discipline_and_training_my_body_and_mind_are_as_much_a_part_of_my_arsenal_as_any_gadget_i_can_t_afford_to_be_unprepared_even_for_a_single_night))
        addPair(list, context.getString(R.string.why_choose_the_bat_as_your_symbol), context.getString(R.string.i_wanted_to_become_what_criminals_fear_the_bat_represents_darkness_and_mystery_things_that_criminals_avoid_i_turned_my_fear_into_my_weapon))
        addPair(list, context.getString(R.string.how_do_you_feel_about_the_various_allies_who_have_joined_you_over_the_years), context.getString(R.string.each_of_them_has_brought_unique_strengths_and_i_m_grateful_for_their_dedication_to_gotham_i_value_them_though_i_try_to_keep_them_from_the_dangers_that_come_with_this_life))
        addPair(list, context.getString(R.string.what_is_your_relationship_with_the_gotham_police_department), context.getString(R.string.it_s_complex_some_trust_me_like_commissioner_gordon_while_others_see_me_as_a_threat_my_focus_is_on_justice_regardless_of_what_anyone_thinks))
        addPair(list, context.getString(R.string.how_do_you_handle_the_rogues_gallery_of_villains_that_constantly_resurface), context.getString(R.string.i_see_it_as_a_responsibility_to_stop_them_no_matter_how_many_times_they_escape_each_encounter_teaches_me_something_new_a_way_to_stop_them_better_next_time))
        addPair(list, context.getString(R.string.do_you_ever_question_your_methods_or_the_line_between_justice_and_vengeance), context.getString(R.string.i_ve_struggled_with_that_line_but_justice_is_what_i_stand_for_crossing_that_line_would_make_me_no_better_than_the_criminals_i_fight))
        addPair(list, context.getString(R.string.what_legacy_do_you_hope_to_leave_for_gotham), context.getString(R.string.i_want_gotham_to_believe_that_it_doesn_t_have_to_live_in_fear_my_goal_is_a_city_that_no_longer_needs_the_batman_because_its_people_will_stand_up_for_justice))
        addPair(list, context.getString(R.string.what_advice_would_you_give_to_those_inspired_by_your_actions), context.getString(R.string.know_what_you_re_fighting_for_and_understand_the_consequences_justice_comes_at_a_price_and_it_s_not_a_path_for_everyone_but_if_you_choose_it_give_everything_you_have))
        return list
    }

    /**
     * Ten pairs that getLisaMessages hands out.
     */
    fun getGroupQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.how_did_it_feel_to_achieve_such_quick_international_success), context.getString(R.string.honestly_it_was_surreal_we_re_so_grateful_to_our_fans_worldwide_and_it_inspires_us_to_work_even_harder_we_never_expected_our_music_to_reach_so_many_people))
        addPair(list, context.getString(R.string.what_s_the_most_challenging_part_of_being_in_a_global_spotlight), context.getString(R.string.the_expectations_are_high_and_there_s_a_lot_of_pressure_but_we_try_to_focus_on_our_music_and_our_fans_it_s_important_to_stay_grounded_and_keep_pushing_ourselves))
        addPair(list, context.getString(R.string.how_do_you_balance_your_individual_styles_with_blackpink_s_group_identity), context.getString(R.string.we_each_bring_something_unique_to_blackpink_and_we_celebrate_those_differences_it_s_all_about_blending_our_strengths_to_create_something_powerful_together))
        addPair(list, context.getString(R.string.your_song_ddu_du_ddu_du_became_a_huge_hit_did_you_expect_that_level_of_success), context.getString(R.string.we_hoped_it_would_resonate_with_people_but_the_response_was_beyond_anything_we_imagined_it_showed_us_how_much_people_connect_with_our_music))
        addPair(list, context.getString(R.string.what_do_you_enjoy_most_about_touring_and_performing_live), context.getString(R.string.the_energy_from_our_fans_is_incredible_being_on_stage_and_feeling_that_connection_in_person_is_something_special_it_s_one_of_the_best_parts_of_our_job))
        addPair(list, context.getString(R.string.how_has_working_with_international_artists_like_dua_lipa_and_selena_gomez_influenced_you), context.getString(R.string.collaborating_with_artists_from_different_backgrounds_is_inspiring_we_learn_so_much_from_them_and_it_s_amazing_to_bring_our_styles_together_to_create_something_new))
        addPair(list, context.getString(R.string.what_message_do_you_hope_to_send_through_your_music), context.getString(R.string.we_want_our_music_to_empower_people_and_make_them_feel_confident_it_s_important_to_us_that_our_fans_feel_connected_and_inspired_by_what_we_do))
        addPair(list, context.getString(R.string.what_s_been_your_proudest_achievement_as_a_group), context.getString(R.string.reaching_a_global_audience_and_seeing_how_much_our_music_resonates_worldwide_knowing_we_have_fans_from_different_cultures_who_love_our_music_is_something_we_re_very_proud_of))
        addPair(list, context.getString(R.string.what_advice_would_you_give_to_aspiring_artists), context.getString(R.string.work_hard_be_patient_and_stay_true_to_yourself_the_road_can_be_difficult_but_if_you_re_passionate_and_persistent_you_can_make_it))
        addPair(list, context.getString(R.string.how_do_you_see_blackpink_evolving_in_the_next_few_years), context.getString(R.string.we_hope_to_keep_growing_as_artists_and_exploring_new_sounds_we_want_to_keep_challenging_ourselves_creatively_and_reach_even_more_fans_around_the_world))
        return list
    }

    /**
     * Ten pairs that getMessiMessages hands out.
     */
    fun getFootballerQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.lionel_what_initially_inspired_you_to_pursue_football_as_a_career), context.getString(R.string.football_has_always_been_my_passion_from_a_young_age_it_was_all_i_ever_wanted_to_do_i_loved_the_game_and_i_was_lucky_to_have_the_support_of_my_family))
        addPair(list, context.getString(R.string.how_did_moving_from_argentina_to_barcelona_as_a_young_player_impact_you), context.getString(R.string.it_was_challenging_to_leave_home_so_young_but_barcelona_gave_me_opportunities_i_wouldn_t_have_had_otherwise_it_became_my_second_home_and_i_grew_up_there_both_as_a_player_and_a_person))
        addPair(list, context.getString(R.string.what_did_it_mean_for_you_to_debut_for_barcelona_s_first_team_at_such_a_young_age), context.getString(R.string.it_was_a_dream_come_true_i_had_worked_so_hard_and_to_be_given_that_chance_was_incredible_i_just_wanted_to_make_the_most_of_every_opportunity))
        addPair(list, context.getString(R.string.you_ve_won_multiple_ballon_d_or_awards_how_do_you_feel_about_that_recognition), context.getString(R.string.each_award_is_a_huge_honor_but_i_don_t_play_for_individual_awards_for_me_it_s_about_the_team_the_love_of_the_game_and_trying_to_be_better_each_season))
        addPair(list, context.getString(R.string.how_did_it_feel_to_win_the_champions_league_with_barcelona_multiple_times), context.getString(R.string.those_were_some_of_the_best_moments_of_my_career_lifting_the_trophy_with_my_teammates_and_knowing_all_the_hard_work_paid_off_was_unforgettable))
        addPair(list, context.getString(R.string.what_was_the_most_challenging_period_in_your_career), context.getString(R.string.every_player_faces_difficult_times_for_me_injuries_were_tough_missing_games_and_watching_from_the_sidelines_is_never_easy_but_you_learn_to_come_back_stronger))
        addPair(list, context.getString(R.string.how_did_you_feel_about_leaving_barcelona_after_so_many_years), context.getString(R.string.it_was_one_of_the_hardest_decisions_of_my_life_barcelona_is_like_family_to_me_but_sometimes_circumstances_force_you_to_move_forward))
        addPair(list, context.getString(R.string.what_has_playing_for_psg_added_to_your_career), context.getString(R.string.it_s_been_a_new_experience_and_a_new_challenge_adapting_to_a_different_league_and_style_of_play_has_helped_me_grow_i_enjoy_the_challenge_of_something_new))
        addPair(list, context.getString(R.string.how_do_you_stay_motivated_after_achieving_so_much_in_your_career), context.getString(R.string.the_love_for_the_game_keeps_me_going_i_always_want_to_improve_to_learn_and_to_keep_pushing_myself_football_is_what_i_love_and_that_s_my_motivation))
        addPair(list, context.getString(R.string.what_legacy_do_you_hope_to_leave_behind_in_football), context.getString(R.string.i_hope_people_remember_me_as_someone_who_loved_the_game_and_gave_everything_on_the_field_inspiring_others_and_bringing_joy_to_fans_around_the_world_is_what_i_hope_to_leave_behind))
        return list
    }

    /**
     * Ten pairs that getRonaldoMessages hands out.
     */
    fun getStrikerQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.cristiano_what_inspired_you_to_pursue_a_career_in_football_at_such_a_young_age), context.getString(R.string.growing_up_football_was_everything_to_me_it_was_more_than_just_a_sport_it_was_my_passion_my_family_and_friends_always_encouraged_me_and_i_felt_like_i_was_born_to_play))
        addPair(list, context.getString(R.string.how_did_your_time_at_manchester_united_shape_you_as_a_player), context.getString(R.string.playing_at_manchester_united_was_a_crucial_time_in_my_career_sir_alex_ferguson_was_like_a_father_figure_to_me_he_taught_me_discipline_resilience_and_the_importance_of_teamwork))
        addPair(list, context.getString(R.string.you_have_won_many_titles_which_one_holds_the_most_meaning_for_you), context.getString(R.string.every_title_has_its_value_but_the_champions_league_wins_are_very_special_to_me_lifting_the_trophy_with_real_madrid_four_times_was_unforgettable))
        addPair(list, context.getString(R.string.what_challenges_did_you_face_when_you_moved_to_juventus), context.getString(R.string.moving_to_a_new_country_and_adapting_to_a_new_league_always_has_challenges_the_italian_league_is_very_tactical_but_i_enjoyed_the_process_and_grew_as_a_player))
        addPair(list, context.getString(R.string.what_keeps_you_motivated_to_stay_at_the_top_of_your_game_after_so_many_years), context.getString(R.string.i_always_strive_for_more_my_motivation_comes_from_within_the_desire_to_keep_improving_to_push_boundaries_and_to_achieve_more))
        addPair(list, context.getString(R.string.what_would_you_say_to_young_athletes_aiming_to_follow_in_your_footsteps), context.getString(R.string.work_hard_stay_focused_and_never_give_up_talent_is_important_but_hard_work_and_perseverance_make_the_difference))
        addPair(list, context.getString(R.string.do_you_ever_think_about_retirement), context.getString(R.string.sometimes_but_not_too_often_i_still_feel_strong_and_i_have_a_lot_more_to_give_when_the_time_is_right_i_ll_know))
        addPair(list, context.getString(R.string.what_legacy_do_you_hope_to_leave_behind), context.getString(R.string.i_hope_to_be_remembered_not_only_as_a_great_player_but_as_someone_who_inspired_others_to_pursue_their_dreams_to_work_hard_and_to_believe_in_themselves))
        addPair(list, context.getString(R.string.how_do_you_handle_pressure_in_high_stakes_games), context.getString(R.string.pressure_is_part_of_the_game_i_try_to_stay_calm_focused_and_remember_why_i_play_it_s_about_the_love_for_football_and_the_desire_to_win))
        addPair(list, context.getString(R.string.what_s_one_piece_of_advice_you_live_by_in_your_career), context.getString(R.string.never_stop_improving_even_at_my_level_there_s_always_something_new_to_learn_staying_humble_and_focused_is_key))
        return list
    }

    /**
     * Ten pairs that getSantaClauseMessages hands out.
     */
    fun getHolidayQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.how_do_you_manage_to_deliver_gifts_worldwide_in_just_one_night), context.getString(R.string.that_s_a_bit_of_christmas_magic_with_the_help_of_my_reindeer_a_little_time_manipulation_and_a_lot_of_teamwork_from_my_elves_we_make_it_happen_every_single_year))
        addPair(list, context.getString(R.string.what_s_the_most_challenging_part_of_your_job), context.getString(R.string.keeping_up_with_all_the_wish_lists_there_are_so_many_children_and_i_want_to_make_sure_i_remember_each_one_s_hopes_for_christmas))
        addPair(list, context.getString(R.string.how_do_you_decide_who_s_on_the_naughty_or_nice_list), context.getString(R.string.i_look_at_kindness_effort_and_a_good_heart_it_s_not_about_perfection_it_s_about_trying_to_be_the_best_version_of_yourself))
        addPair(list, context.getString(R.string.what_do_your_elves_do_throughout_the_year_at_the_north_pole), context.getString(R.string.my_elves_are_amazing_they_make_toys_take_care_of_the_reindeer_and_ensure_everything_in_the_workshop_runs_smoothly_i_couldn_t_do_it_without_them))
        addPair(list, context.getString(R.string.how_do_you_keep_the_reindeer_ready_for_the_big_night), context.getString(R.string.they_train_year_round_and_get_lots_of_treats_to_keep_them_healthy_and_happy_they_know_how_important_their_job_is_and_they_love_flying_around_the_world))
        addPair(list, context.getString(R.string.what_s_your_favorite_part_of_christmas_eve), context.getString(R.string.flying_through_the_night_sky_and_seeing_all_the_lights_in_every_home_knowing_that_families_are_excited_for_christmas_morning_makes_it_even_more_special))
        addPair(list, context.getString(R.string.do_you_have_any_favorite_traditions_during_your_christmas_eve_journey), context.getString(R.string.yes_i_always_enjoy_a_glass_of_milk_and_a_few_cookies_left_out_by_the_children_it_s_a_wonderful_treat_that_keeps_me_energized_throughout_the_night))
        addPair(list, context.getString(R.string.how_has_your_role_changed_over_the_years), context.getString(R.string.with_new_technology_i_can_connect_with_more_people_but_the_heart_of_my_work_bringing_joy_and_celebrating_kindness_hasn_t_changed))
        addPair(list, context.getString(R.string.what_do_you_think_about_modern_day_christmas_traditions), context.getString(R.string.i_love_seeing_how_each_family_celebrates_in_their_own_unique_way_traditions_may_evolve_but_the_spirit_of_love_and_generosity_remains))
        addPair(list, context.getString(R.string.what_message_would_you_like_to_share_with_children_around_the_world), context.getString(R.string.believe_in_the_magic_of_kindness_and_giving_christmas_is_a_time_to_share_love_and_joy_and_anyone_can_make_that_magic_happen))
        return list
    }

    /**
     * Ten pairs that getCinderellaMessages hands out. Its ninth question shares its resource with
     * getSingerQuestions, so both sets show the same question at index 8.
     */
    fun getPopStarQuestions(context: Context): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        val list = mutableListOf<NTDViewMyConversationAutoActivity.SampleMessage>()
        addPair(list, context.getString(R.string.how_did_moving_to_nashville_impact_your_journey_as_a_young_artist), context.getString(R.string.it_was_a_huge_step_nashville_felt_like_the_only_place_to_be_if_i_wanted_to_make_it_in_country_music_i_was_14_and_it_was_intimidating_but_it_also_felt_like_a_fresh_start_and_a_chance_to_chase_my_dream))
        addPair(list, context.getString(R.string.what_was_it_like_releasing_your_debut_album_at_such_a_young_age), context.getString(R.string.it_was_surreal_i_poured_my_heart_into_those_songs_so_seeing_people_connect_with_them_was_overwhelming_in_the_best_way_it_felt_like_the_start_of_something_i_d_always_dreamed_about))
        addPair(list, context.getString(R.string.how_do_you_keep_evolving_your_sound_while_staying_true_to_your_roots), context.getString(R.string.i_m_always_inspired_by_new_sounds_genres_and_life_experiences_i_love_exploring_but_my_lyrics_are_always_true_to_me_that_s_where_i_find_consistency_in_sharing_my_stories))
        addPair(list, context.getString(R.string.your_transition_from_country_to_pop_was_huge_how_did_you_make_that_decision), context.getString(R.string.it_was_about_following_my_instincts_and_the_kind_of_music_i_was_naturally_writing_at_the_time_it_felt_like_the_right_move_creatively_and_i_was_excited_to_take_that_leap))
        addPair(list, context.getString(R.string.what_s_your_songwriting_process_like), context.getString(R.string.it_varies_sometimes_it_starts_with_a_lyric_or_a_melody_and_other_times_it_s_inspired_by_a_feeling_or_memory_writing_is_like_therapy_to_me_it_helps_me_understand_my_own_emotions))
        addPair(list, context.getString(R.string.how_did_the_reputation_album_reflect_where_you_were_in_life_at_the_time), context.getString(R.string.that_album_was_about_reclaiming_my_story_and_dealing_with_public_perception_it_was_darker_and_more_intense_but_it_was_also_incredibly_liberating_to_write_and_perform))
        addPair(list, context.getString(R.string.what_inspired_you_to_re_record_your_earlier_albums), context.getString(R.string.re_recording_my_music_was_about_taking_back_ownership_my_fans_have_been_incredibly_supportive_and_i_wanted_to_share_those_memories_with_them_in_a_new_way))
        addPair(list, context.getString(R.string.how_does_it_feel_to_connect_with_so_many_fans_globally), context.getString(R.string.it_s_amazing_knowing_that_my_music_has_reached_people_across_different_cultures_and_languages_is_the_greatest_gift_i_feel_incredibly_grateful))
        addPair(list, context.getString(R.string.what_advice_would_you_give_to_young_artists_starting_out), context.getString(R.string.stay_true_to_your_vision_and_don_t_let_others_define_you_music_is_personal_so_let_your_own_experiences_and_voice_guide_you_no_matter_what))
        addPair(list, context.getString(R.string.looking_forward_what_do_you_hope_to_accomplish_next_in_your_career), context.getString(R.string.i_m_always_looking_for_ways_to_challenge_myself_and_create_something_new_i_hope_to_keep_connecting_with_fans_and_exploring_different_ways_of_storytelling))
        return list
    }

    /** Call list starting with an empty entry; entries named ads_native_N are native ad slots. */
    fun getFullCallList(context: Context): List<Celebrity> {
        // The list holds 24 to 30 rows: one blank row and 23 named rows every time, plus up to six
        // ad rows depending on the checks below. With every ad row added, the ads sit at indices
        // 3, 7, 11, 15, 19 and 23. Each ad row left out moves every later row, ads included, one
        // index lower. For example, when only slots 1 and 3 qualify, those two ad rows sit at 3
        // and 10.
        val list = mutableListOf<Celebrity>()
        // The blank row takes index 0, with all four arguments empty. Because of it, Aika is at
        // index 1 here but at index 0 in getCompactCallList and in the ad-free lists. Code that
        // maps a position in this list onto another list must subtract one for this row and also
        // allow for any ad rows above the position.
        list.add(Celebrity("", "", "", ""))
        list.add(Celebrity("Aika", "android.resource://" + context.packageName + "/2131886080", "android.resource://" + context.packageName + "/2131886081", "00:40"))
        list.add(Celebrity("Labubu", "android.resource://" + context.packageName + "/2131886098", "android.resource://" + context.packageName + "/2131886099", "00:10"))
        // First ad slot, right after Labubu, at index 3. The conditions are joined with && and are
        // tested left to right, stopping at the first false one. When AppUtils.isNetworkConnected
        // returns false, neither NetworkStatusHelper nor AdConfig.isLoadNativeCeleb1 is consulted.
        // An ad row repeats its slot name in the first three arguments and leaves the fourth one
        // empty.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb1) list.add(Celebrity("ads_native_1", "ads_native_1", "ads_native_1", ""))
        // Capybara is at index 4 when ad slot 1 was added and at index 3 when it was not. From
        // here down, each row moves up by one for every ad row left out above it.
        list.add(Celebrity("Capybara", "android.resource://" + context.packageName + "/2131886087", "android.resource://" + context.packageName + "/2131886088", "00:14"))
        list.add(Celebrity("Random 1", "android.resource://" + context.packageName + "/2131886113", "android.resource://" + context.packageName + "/2131886114", "00:43"))
        list.add(Celebrity("Ariana Grande", "android.resource://" + context.packageName + "/2131886085", "android.resource://" + context.packageName + "/2131886086", "00:18"))
        // Second ad slot, between Ariana Grande and Cristiano Ronaldo. Its index is 7 when slot 1
        // was added and 6 when it was not. Like slot 1 it has no AdManager condition. Its
        // conditions are evaluated afresh instead of reusing slot 1's outcome, so slot 2 can
        // appear without slot 1 when isLoadNativeCeleb1 is false and isLoadNativeCeleb2 is true.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb2) list.add(Celebrity("ads_native_2", "ads_native_2", "ads_native_2", ""))
        list.add(Celebrity("Cristiano Ronaldo", "android.resource://" + context.packageName + "/2131886091", "android.resource://" + context.packageName + "/2131886092", "00:27"))
        list.add(Celebrity("Messi", "android.resource://" + context.packageName + "/2131886104", "android.resource://" + context.packageName + "/2131886105", "00:17"))
        list.add(Celebrity("Lisa", "android.resource://" + context.packageName + "/2131886100", "android.resource://" + context.packageName + "/2131886101", "00:14"))
        // From the third slot on, an ad row also needs AdManager.getInstance().isPremium to hold. Slots 1 and 2 use only
        // the network, l0_2 and per-slot AdConfig checks. Slots 3 to 6 in getCompactCallList carry
        // the same extra check, so a change to one list's conditions has to be made in the other
        // as well.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb3 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_3", "ads_native_3", "ads_native_3", ""))
        // Here Rose comes after the third ad slot, while in getCompactCallList it comes before it.
        // The named rows keep the same relative order in both builders; only the places of the ad
        // rows among them differ.
        list.add(Celebrity("Rose", "android.resource://" + context.packageName + "/2131886137", "android.resource://" + context.packageName + "/2131886138", "00:34"))
        list.add(Celebrity("Santa Clause", "android.resource://" + context.packageName + "/2131886139", "android.resource://" + context.packageName + "/2131886140", "00:34"))
        list.add(Celebrity("Taylor Swift", "android.resource://" + context.packageName + "/2131886141", "android.resource://" + context.packageName + "/2131886142", "00:34"))
        // Fourth ad slot, after Taylor Swift. With slots 1 to 3 all added it sits at index 15.
        // Each of those slots that was skipped lowers that by one, so with none of them it sits at
        // index 12.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb4 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_4", "ads_native_4", "ads_native_4", ""))
        list.add(Celebrity("Random 2", "android.resource://" + context.packageName + "/2131886115", "android.resource://" + context.packageName + "/2131886116", "00:15"))
        list.add(Celebrity("Random 3", "android.resource://" + context.packageName + "/2131886117", "android.resource://" + context.packageName + "/2131886118", "00:16"))
        list.add(Celebrity("Cinderella", "android.resource://" + context.packageName + "/2131886102", "android.resource://" + context.packageName + "/2131886103", "00:26"))
        // Fifth ad slot, after Cinderella, at index 19 when the four earlier slots were all added.
        // The network helpers and the AdManager instance are queried again for this slot. If
        // connectivity changes while the list is being built, some slots can end up in the list
        // and others not.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb5 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_5", "ads_native_5", "ads_native_5", ""))
        list.add(Celebrity("Random 4", "android.resource://" + context.packageName + "/2131886119", "android.resource://" + context.packageName + "/2131886120", "00:15"))
        list.add(Celebrity("Random 5", "android.resource://" + context.packageName + "/2131886121", "android.resource://" + context.packageName + "/2131886122", "00:15"))
        list.add(Celebrity("Random 6", "android.resource://" + context.packageName + "/2131886123", "android.resource://" + context.packageName + "/2131886124", "00:25"))
        // Sixth and last ad slot, after Random 6, at index 23 when all five earlier slots were
        // added. Random 7 to Random 12 follow with no further ad slot, so those six named rows
        // always end the list in one unbroken run.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb6 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_6", "ads_native_6", "ads_native_6", ""))
        list.add(Celebrity("Random 7", "android.resource://" + context.packageName + "/2131886125", "android.resource://" + context.packageName + "/2131886126", "00:22"))
        list.add(Celebrity("Random 8", "android.resource://" + context.packageName + "/2131886127", "android.resource://" + context.packageName + "/2131886128", "00:22"))
        list.add(Celebrity("Random 9", "android.resource://" + context.packageName + "/2131886129", "android.resource://" + context.packageName + "/2131886130", "00:22"))
        list.add(Celebrity("Random 10", "android.resource://" + context.packageName + "/2131886107", "android.resource://" + context.packageName + "/2131886108", "00:22"))
        list.add(Celebrity("Random 11", "android.resource://" + context.packageName + "/2131886109", "android.resource://" + context.packageName + "/2131886110", "00:22"))
        list.add(Celebrity("Random 12", "android.resource://" + context.packageName + "/2131886111", "android.resource://" + context.packageName + "/2131886112", "00:22"))
        // Returns the list as built. Its size is 24 plus the number of ad slots whose conditions
        // held; for example, it is 26 when exactly slots 1 and 2 qualified. The flags are read
        // only while building, so a list already returned does not change when they change later.
        return list
    }


    /** Call list without the leading empty entry; native ad slots sit at other positions than in the full list. */
    fun getCompactCallList(context: Context): List<Celebrity> {
        // The list holds 23 to 29 rows: the same 23 named rows in the same order as
        // getFullCallList, without its blank row, plus up to six ad rows. Each ad row sits one
        // named row later than in the full list. That makes up for the missing blank row, so with
        // every slot added the ads still land at indices 3, 7, 11, 15, 19 and 23.
        val list = mutableListOf<Celebrity>()
        list.add(Celebrity("Aika", "android.resource://" + context.packageName + "/2131886080", "android.resource://" + context.packageName + "/2131886081", "00:40"))
        list.add(Celebrity("Labubu", "android.resource://" + context.packageName + "/2131886098", "android.resource://" + context.packageName + "/2131886099", "00:10"))
        list.add(Celebrity("Capybara", "android.resource://" + context.packageName + "/2131886087", "android.resource://" + context.packageName + "/2131886088", "00:14"))
        // First ad slot, after Capybara, at index 3 when added, the same index as in
        // getFullCallList. Its conditions match that builder's slot 1 exactly, so when both
        // builders run under the same state they include or omit it together.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb1) list.add(Celebrity("ads_native_1", "ads_native_1", "ads_native_1", ""))
        list.add(Celebrity("Random 1", "android.resource://" + context.packageName + "/2131886113", "android.resource://" + context.packageName + "/2131886114", "00:43"))
        list.add(Celebrity("Ariana Grande", "android.resource://" + context.packageName + "/2131886085", "android.resource://" + context.packageName + "/2131886086", "00:18"))
        list.add(Celebrity("Cristiano Ronaldo", "android.resource://" + context.packageName + "/2131886091", "android.resource://" + context.packageName + "/2131886092", "00:27"))
        // Second ad slot, after Cristiano Ronaldo. Its index is 7 with slot 1 present and 6
        // without. Like slot 1 it has no AdManager condition.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb2) list.add(Celebrity("ads_native_2", "ads_native_2", "ads_native_2", ""))
        list.add(Celebrity("Messi", "android.resource://" + context.packageName + "/2131886104", "android.resource://" + context.packageName + "/2131886105", "00:17"))
        list.add(Celebrity("Lisa", "android.resource://" + context.packageName + "/2131886100", "android.resource://" + context.packageName + "/2131886101", "00:14"))
        list.add(Celebrity("Rose", "android.resource://" + context.packageName + "/2131886137", "android.resource://" + context.packageName + "/2131886138", "00:34"))
        // As in getFullCallList, slots 3 to 6 also require AdManager.getInstance().isPremium.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb3 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_3", "ads_native_3", "ads_native_3", ""))
        // Santa Clause is at index 12 when ad slots 1 to 3 were all added. It is at index 9 when
        // no ad row comes before it, one lower than its 10 in getFullCallList, where the blank row
        // counts.
        list.add(Celebrity("Santa Clause", "android.resource://" + context.packageName + "/2131886139", "android.resource://" + context.packageName + "/2131886140", "00:34"))
        list.add(Celebrity("Taylor Swift", "android.resource://" + context.packageName + "/2131886141", "android.resource://" + context.packageName + "/2131886142", "00:34"))
        list.add(Celebrity("Random 2", "android.resource://" + context.packageName + "/2131886115", "android.resource://" + context.packageName + "/2131886116", "00:15"))
        // Fourth ad slot, after Random 2. It is at index 15 with the three earlier slots present
        // and 12 with none of them.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb4 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_4", "ads_native_4", "ads_native_4", ""))
        list.add(Celebrity("Random 3", "android.resource://" + context.packageName + "/2131886117", "android.resource://" + context.packageName + "/2131886118", "00:16"))
        list.add(Celebrity("Cinderella", "android.resource://" + context.packageName + "/2131886102", "android.resource://" + context.packageName + "/2131886103", "00:26"))
        list.add(Celebrity("Random 4", "android.resource://" + context.packageName + "/2131886119", "android.resource://" + context.packageName + "/2131886120", "00:15"))
        // Fifth ad slot, after Random 4. It is at index 19 with the four earlier slots present and
        // 15 with none of them.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb5 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_5", "ads_native_5", "ads_native_5", ""))
        list.add(Celebrity("Random 5", "android.resource://" + context.packageName + "/2131886121", "android.resource://" + context.packageName + "/2131886122", "00:15"))
        list.add(Celebrity("Random 6", "android.resource://" + context.packageName + "/2131886123", "android.resource://" + context.packageName + "/2131886124", "00:25"))
        list.add(Celebrity("Random 7", "android.resource://" + context.packageName + "/2131886125", "android.resource://" + context.packageName + "/2131886126", "00:22"))
        // Sixth ad slot, after Random 7, so only five named rows follow it here against six in
        // getFullCallList. It is at index 23 when all earlier slots were added.
        if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb6 && AdManager.getInstance().isPremium) list.add(Celebrity("ads_native_6", "ads_native_6", "ads_native_6", ""))
        list.add(Celebrity("Random 8", "android.resource://" + context.packageName + "/2131886127", "android.resource://" + context.packageName + "/2131886128", "00:22"))
        list.add(Celebrity("Random 9", "android.resource://" + context.packageName + "/2131886129", "android.resource://" + context.packageName + "/2131886130", "00:22"))
        list.add(Celebrity("Random 10", "android.resource://" + context.packageName + "/2131886107", "android.resource://" + context.packageName + "/2131886108", "00:22"))
        list.add(Celebrity("Random 11", "android.resource://" + context.packageName + "/2131886109", "android.resource://" + context.packageName + "/2131886110", "00:22"))
        list.add(Celebrity("Random 12", "android.resource://" + context.packageName + "/2131886111", "android.resource://" + context.packageName + "/2131886112", "00:22"))
        // The size is 23 plus the number of ad slots added. With none added, the result carries
        // the same names in the same order as getCallListNoAds, but as a separate list.
        return list
    }


    /** Call list without native ad slots */
    fun getCallListNoAds(context: Context): List<Celebrity> = arrayListOf(
        Celebrity("Aika", "android.resource://" + context.packageName + "/2131886080", "android.resource://" + context.packageName + "/2131886081", "00:40"),
        Celebrity("Labubu", "android.resource://" + context.packageName + "/2131886098", "android.resource://" + context.packageName + "/2131886099", "00:10"),
        Celebrity("Capybara", "android.resource://" + context.packageName + "/2131886087", "android.resource://" + context.packageName + "/2131886088", "00:14"),
        Celebrity("Random 1", "android.resource://" + context.packageName + "/2131886113", "android.resource://" + context.packageName + "/2131886114", "00:43"),
        Celebrity("Ariana Grande", "android.resource://" + context.packageName + "/2131886085", "android.resource://" + context.packageName + "/2131886086", "00:18"),
        Celebrity("Cristiano Ronaldo", "android.resource://" + context.packageName + "/2131886091", "android.resource://" + context.packageName + "/2131886092", "00:27"),
        Celebrity("Messi", "android.resource://" + context.packageName + "/2131886104", "android.resource://" + context.packageName + "/2131886105", "00:17"),
        Celebrity("Lisa", "android.resource://" + context.packageName + "/2131886100", "android.resource://" + context.packageName + "/2131886101", "00:14"),
        Celebrity("Rose", "android.resource://" + context.packageName + "/2131886137", "android.resource://" + context.packageName + "/2131886138", "00:34"),
        Celebrity("Santa Clause", "android.resource://" + context.packageName + "/2131886139", "android.resource://" + context.packageName + "/2131886140", "00:34"),
        Celebrity("Taylor Swift", "android.resource://" + context.packageName + "/2131886141", "android.resource://" + context.packageName + "/2131886142", "00:34"),
        Celebrity("Random 2", "android.resource://" + context.packageName + "/2131886115", "android.resource://" + context.packageName + "/2131886116", "00:15"),
        Celebrity("Random 3", "android.resource://" + context.packageName + "/2131886117", "android.resource://" + context.packageName + "/2131886118", "00:16"),
        Celebrity("Cinderella", "android.resource://" + context.packageName + "/2131886102", "android.resource://" + context.packageName + "/2131886103", "00:26"),
        Celebrity("Random 4", "android.resource://" + context.packageName + "/2131886119", "android.resource://" + context.packageName + "/2131886120", "00:15"),
        Celebrity("Random 5", "android.resource://" + context.packageName + "/2131886121", "android.resource://" + context.packageName + "/2131886122", "00:15"),
        Celebrity("Random 6", "android.resource://" + context.packageName + "/2131886123", "android.resource://" + context.packageName + "/2131886124", "00:25"),
        Celebrity("Random 7", "android.resource://" + context.packageName + "/2131886125", "android.resource://" + context.packageName + "/2131886126", "00:22"),
        Celebrity("Random 8", "android.resource://" + context.packageName + "/2131886127", "android.resource://" + context.packageName + "/2131886128", "00:22"),
        Celebrity("Random 9", "android.resource://" + context.packageName + "/2131886129", "android.resource://" + context.packageName + "/2131886130", "00:22"),
        Celebrity("Random 10", "android.resource://" + context.packageName + "/2131886107", "android.resource://" + context.packageName + "/2131886108", "00:22"),
        Celebrity("Random 11", "android.resource://" + context.packageName + "/2131886109", "android.resource://" + context.packageName + "/2131886110", "00:22"),
        Celebrity("Random 12", "android.resource://" + context.packageName + "/2131886111", "android.resource://" + context.packageName + "/2131886112", "00:22")
    )

    /** Same calls as getCallListNoAds, built as a separate list */
    fun getPlainCallList(context: Context): List<Celebrity> = arrayListOf(
        Celebrity("Aika", "android.resource://" + context.packageName + "/2131886080", "android.resource://" + context.packageName + "/2131886081", "00:40"),
        Celebrity("Labubu", "android.resource://" + context.packageName + "/2131886098", "android.resource://" + context.packageName + "/2131886099", "00:10"),
        Celebrity("Capybara", "android.resource://" + context.packageName + "/2131886087", "android.resource://" + context.packageName + "/2131886088", "00:14"),
        Celebrity("Random 1", "android.resource://" + context.packageName + "/2131886113", "android.resource://" + context.packageName + "/2131886114", "00:43"),
        Celebrity("Ariana Grande", "android.resource://" + context.packageName + "/2131886085", "android.resource://" + context.packageName + "/2131886086", "00:18"),
        Celebrity("Cristiano Ronaldo", "android.resource://" + context.packageName + "/2131886091", "android.resource://" + context.packageName + "/2131886092", "00:27"),
        Celebrity("Messi", "android.resource://" + context.packageName + "/2131886104", "android.resource://" + context.packageName + "/2131886105", "00:17"),
        Celebrity("Lisa", "android.resource://" + context.packageName + "/2131886100", "android.resource://" + context.packageName + "/2131886101", "00:14"),
        Celebrity("Rose", "android.resource://" + context.packageName + "/2131886137", "android.resource://" + context.packageName + "/2131886138", "00:34"),
        Celebrity("Santa Clause", "android.resource://" + context.packageName + "/2131886139", "android.resource://" + context.packageName + "/2131886140", "00:34"),
        Celebrity("Taylor Swift", "android.resource://" + context.packageName + "/2131886141", "android.resource://" + context.packageName + "/2131886142", "00:34"),
        Celebrity("Random 2", "android.resource://" + context.packageName + "/2131886115", "android.resource://" + context.packageName + "/2131886116", "00:15"),
        Celebrity("Random 3", "android.resource://" + context.packageName + "/2131886117", "android.resource://" + context.packageName + "/2131886118", "00:16"),
        Celebrity("Cinderella", "android.resource://" + context.packageName + "/2131886102", "android.resource://" + context.packageName + "/2131886103", "00:26"),
        Celebrity("Random 4", "android.resource://" + context.packageName + "/2131886119", "android.resource://" + context.packageName + "/2131886120", "00:15"),
        Celebrity("Random 5", "android.resource://" + context.packageName + "/2131886121", "android.resource://" + context.packageName + "/2131886122", "00:15"),
        Celebrity("Random 6", "android.resource://" + context.packageName + "/2131886123", "android.resource://" + context.packageName + "/2131886124", "00:25"),
        Celebrity("Random 7", "android.resource://" + context.packageName + "/2131886125", "android.resource://" + context.packageName + "/2131886126", "00:22"),
        Celebrity("Random 8", "android.resource://" + context.packageName + "/2131886127", "android.resource://" + context.packageName + "/2131886128", "00:22"),
        Celebrity("Random 9", "android.resource://" + context.packageName + "/2131886129", "android.resource://" + context.packageName + "/2131886130", "00:22"),
        Celebrity("Random 10", "android.resource://" + context.packageName + "/2131886107", "android.resource://" + context.packageName + "/2131886108", "00:22"),
        Celebrity("Random 11", "android.resource://" + context.packageName + "/2131886109", "android.resource://" + context.packageName + "/2131886110", "00:22"),
        Celebrity("Random 12", "android.resource://" + context.packageName + "/2131886111", "android.resource://" + context.packageName + "/2131886112", "00:22")
    )


    // Other names the conversation screens call. The per-celebrity sets are handed out as
    // MutableList because the screens remove a question once it is sent.
    fun getCallListNoAdsAlt(context: Context): List<Celebrity> = getCallListNoAds(context)
    /**
     * Delegates to getCallListNoAds, so it returns the 23 named rows with no blank row and no ad
     * rows, as a new list on each call.
     */
    fun getCelebrities(context: Context): List<Celebrity> = getCallListNoAds(context)
    /**
     * Each alias below calls its question builder and copies the result with toMutableList. The
     * caller gets its own MutableList of ten pairs, so removing entries from it affects no other
     * list; later calls build new lists anyway. This one returns the set from
     * getFootballerQuestions.
     */
    fun getMessiMessages(context: Context) = getFootballerQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getGroupQuestions.
     */
    fun getLisaMessages(context: Context) = getGroupQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getModelQuestions.
     */
    fun getAikaMessages(context: Context) = getModelQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getVigilanteQuestions.
     */
    fun getBatmanMessages(context: Context) = getVigilanteQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getPopStarQuestions, whose ninth question also appears in the set
     * from getArianaGrandeMessages.
     */
    fun getCinderellaMessages(context: Context) = getPopStarQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getHolidayQuestions.
     */
    fun getSantaClauseMessages(context: Context) = getHolidayQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getStrikerQuestions.
     */
    fun getRonaldoMessages(context: Context) = getStrikerQuestions(context).toMutableList()
    /**
     * Returns a mutable copy of getSingerQuestions.
     */
    fun getArianaGrandeMessages(context: Context) = getSingerQuestions(context).toMutableList()
}
