/*
 * Shows a list of countries grouped under letter headers, with a side bar of letters for jumping
 * through it, and returns the chosen country to the caller. initViews loads the countries and
 * hands them to a CountryAdapter, which inserts and sorts the headers. It also wires the side bar
 * to scroll to the matching header. Tapping a row sets RESULT_OK with the dialing code and name,
 * then closes; the toolbar arrow closes without setting a result.
 */
package com.priroria.power.shudian.ui.country;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroria.commons.widget.CommonToolbar;
import com.priroria.commons.widget.SideBar;
import com.priroria.power.shudian.R;
import com.priroria.power.shudian.base.SimpleBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CountryActivity extends SimpleBaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.rv_pick)
    RecyclerView rvPick;
    @BindView(R.id.side)
    SideBar side;
    @BindView(R.id.tv_letter)
    TextView tvLetter;

    /**
     * The adapter copies this list into its own items, so later edits here only show after another
     * setEntities call.
     */
    private ArrayList<Country> displayedCountries = new ArrayList();
    private ArrayList<Country> allCountries = new ArrayList();

    @Override
    protected void initViews() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        allCountries.clear();
        allCountries.addAll(Country.getAll(activity));
        displayedCountries.clear();
        displayedCountries.addAll(allCountries);

        final CountryAdapter adapter = new CountryAdapter(displayedCountries);
        rvPick.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPick.setLayoutManager(layoutManager);
        rvPick.setAdapter(adapter);

        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                // 该字母首次出现的位置
                int position = adapter.indexOfLetter(letter);
                // indexOfLetter matches headers regardless of case and returns -1 when no country
                // starts with that letter; the list then stays where it is. Offset 0 pins the
                // header to the top edge.
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                // Hides the letter overlay that onLetterChange showed.
                tvLetter.setVisibility(View.GONE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country;
    }

    class CountryAdapter extends SectionAdapter<RecyclerView.ViewHolder> {

        public CountryAdapter(List<? extends SortableEntity> entities) {
            super(entities);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_letter, parent, false);
            return new LetterViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_country_large_padding, parent, false);
            return new CountryViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, SectionHeader header, int position) {
            LetterViewHolder letterViewHolder = (LetterViewHolder) holder;
            // Headers keep the first character of a sort key, so "c" is shown as "C". Keys that
            // start with a non-letter share the "#" header.
            letterViewHolder.title.setText(header.letter.toUpperCase());
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder genericHolder, SortableEntity entity, int position) {
            final CountryViewHolder holder = (CountryViewHolder) genericHolder;
            final Country country = (Country) entity;

            holder.flagView.setImageResource(country.flag);
            holder.nameView.setText(country.name);
            // A code of 86 is shown as "+86", and the same prefixed form is put into the result.
            holder.codeView.setText("+" + country.code);

            // This replaces the click listener SectionAdapter set on the row just before this
            // call. As a result, the adapter's OnItemClickListener never hears about country taps;
            // only header rows keep it.
            genericHolder.itemView.setOnClickListener(v -> {
                Intent i = new Intent();
                i.putExtra("countryCode", "+" + country.code);
                i.putExtra("countryName", country.name);
                setResult(RESULT_OK, i);
                finish();
            });

        }
    }
}
